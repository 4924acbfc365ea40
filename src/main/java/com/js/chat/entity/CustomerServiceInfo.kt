package com.js.chat.entity

/**
 * Posted when the customer-service state of the open chat changes.
 */
class CustomerServiceInfo
