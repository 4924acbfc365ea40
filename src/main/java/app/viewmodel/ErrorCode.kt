package app.viewmodel

import http.code

/** The error code a failed call carries (see http.code). */
fun Throwable.toErrorCode(): Int = code
