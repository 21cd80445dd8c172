/*
 * Builds a Coil ImageLoader with a memory cache bounded by a share of RAM and a disk cache inside
 * the app's cache directory.
 */
package ixdavel.andriod.lanteza.core.data

import android.content.Context

import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

object CoilModule {

    fun provideCoilImageLoader(context: Context): ImageLoader {
        // Each call creates a separate loader and memory cache, and the loaders share only the
        // receipt_cache directory on disk.
        return ImageLoader.Builder(context)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25) // 25% of available RAM
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("receipt_cache"))
                    .maxSizePercent(0.02) // 2% of total disk space
                    .build()
            }
            .build()
    }


}
