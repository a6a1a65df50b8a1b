/*
 * Gives injected access to the OSSOpenAPI instance and holds no logic of its own.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import javax.inject.Inject

class OssRepository @Inject constructor(
    val ossOpenAPI: OSSOpenAPI
)
