@file:JvmName("ServiceAccount")

package app.util

/** The in-app customer-service account (MeFragment opens its chat when the IM service is used). */
const val SERVICE_USER_ID = 10001L

/** True for the customer-service account, whose chat has quick replies instead of an input bar. */
fun isServiceUser(userId: Long): Boolean = userId == SERVICE_USER_ID
