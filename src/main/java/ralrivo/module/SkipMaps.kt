package ralrivo.module
