/*
 * Pairs a host ip with its port, both kept as strings.
 */
package com.js.chat.entity

class ServerAddress(val ip: String, val port: String)
