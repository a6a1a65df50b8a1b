package com.garlalia.merchant.data.remote.response

/**
 * One page of a list answer: {"data": [ ... ]}.
 */
class PagingList<T> {
    var data: List<T>? = null
}
