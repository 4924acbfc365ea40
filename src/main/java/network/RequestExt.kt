package network

import rxhttp.wrapper.param.RxHttp

/** Adds a request param, as RxHttp's add does. */
fun <R : RxHttp<*, R>> R.put(key: String, value: Any?): R = add(key, value)
