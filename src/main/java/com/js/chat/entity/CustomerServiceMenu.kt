package com.js.chat.entity

/**
 * The customer-service menu the server hands out after login; it is cached in ServiceMenuCache.
 */
class CustomerServiceMenu
