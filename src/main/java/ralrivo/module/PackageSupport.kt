package ralrivo.module

import skip.lib.Tuple2

// `max` and `min` accessors for the two elements of a tuple
internal val <E0, E1> Tuple2<E0, E1>.max: E1
    get() = element1

/**
 * Both accessors read by position, with min as element0 and max as element1. They never compare
 * values.
 */
internal val <E0, E1> Tuple2<E0, E1>.min: E0
    get() = element0
