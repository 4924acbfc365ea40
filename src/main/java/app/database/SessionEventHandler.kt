package app.database

/** The session's multi-kind callback, kept under this name: kind 10 decodes response bodies, kind 11 reconnects the socket. */
typealias SessionEventHandler = f1.a_2
