// Stand-in for the ShareTrace SDK: the install parameters handed to the install listener.
package cn.net.shoot.sharetracesdk

class AppData(val paramsData: String?)
