package ralrivo.module

/**
 * Key string for stored bookmarks. Data written under any other string is not found through this
 * constant.
 */
val SKIP_USER_DEFAULT_BOOKMARKS_KEY = "bookmarks.v1"
