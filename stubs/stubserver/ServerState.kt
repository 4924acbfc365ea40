/* Part of the stand-in server (see StubServer): the state that the HTTP and socket halves share. */
package stubserver

class ServerState
