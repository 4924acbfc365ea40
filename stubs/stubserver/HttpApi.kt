/* Part of the stand-in server (see StubServer): the HTTP API. */
package stubserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class HttpApi(private val state: ServerState) {
    fun handle(request: RecordedRequest): MockResponse = MockResponse().setResponseCode(404)
}
