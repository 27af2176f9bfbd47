/*
 * Re-exports com.lib.base.util.unique.SnowFlake under this package.
 */
package com.zensatia.service.util.unique

typealias SnowFlake = com.lib.base.util.unique.SnowFlake
