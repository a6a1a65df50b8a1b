package com.garlalia.merchant.data.entity

/**
 * An entry of a class's "package" list; no caller reads its members.
 */
class PackageEntity
