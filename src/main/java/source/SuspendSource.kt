package source

import rxhttp.wrapper.coroutines.Await

/** RxHttp's Await under the name the app's coroutine helpers use. */
typealias SuspendSource<T> = Await<T>
