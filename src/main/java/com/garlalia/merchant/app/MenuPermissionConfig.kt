/*
 * Defines string key constants in three groups by name prefix: the top-level keys (CONTACTS,
 * INDEX, MESSAGE, MIME), keys prefixed INDEX_, and keys prefixed MIME_. Each is a compile-time
 * string constant, so callers compare keys by value.
 */
package com.garlalia.merchant.app

object MenuPermissionConfig {

    const val CONTACTS = "contacts"
    const val INDEX = "index"
    const val MESSAGE = "message"
    const val MIME = "mine"


    const val INDEX_ALLAPPLICATION = "allApplication"
    const val INDEX_APPROVAL = "approval"
    const val INDEX_CONTRACT = "contract"
    const val INDEX_CONSUMER = "consumer"
    const val INDEX_ORDER = "order"
    const val INDEX_SEVENDAYRANKLIST = "sevenDayRankList"
    const val INDEX_KNOWLEDGEREPOSITORY = "knowledgeRepository"
    const val INDEX_OPERATIONMANAGEMENT = "operationManagement"

    const val INDEX_STUDENT = "student"
    const val INDEX_VISITOR = "visitor"


    const val MIME_MYINFO ="myInfo"
    const val MIME_MYINFO_EDIT ="editMyInfo"
    const val MIME_CHANGEPASSWORD ="changePassword"


}
