/*
 * Event carrying the id of a user whose information changed.
 */
package com.garlalia.merchant.event

class UserInfoChangeEvent(val id: String)
