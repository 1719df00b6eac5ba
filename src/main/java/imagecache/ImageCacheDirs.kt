package imagecache

import java.io.File

open class ImageCacheDirs {
	companion object {
		@JvmStatic
		fun resolveCacheDir(baseDir: File): File {
			val fileImagesCache = File("image_cache")
			val path = fileImagesCache.path
			val separatorChar = File.separatorChar
			// Length of the path's root prefix; a rooted path is returned as it is.
			var firstSegmentLength = path.indexOf(separatorChar)
			// A leading separator counts as rooted only when it starts a UNC prefix with a server
			// segment; otherwise the name is returned unresolved.
			if (firstSegmentLength == 0) {
				if (path.length > 1 && path[1] == separatorChar) {
					// UNC path.
					val slash1 = path.indexOf(
						separatorChar, 2
					)
					if (slash1 >= 0) {
						val slash2 = path.indexOf(
							separatorChar, slash1 + 1
						)
						// For "\\server\share\x" the prefix covers "\\server\share\"; without a
						// second separator it spans the whole path.
						firstSegmentLength = if (slash2 >= 0) slash2 + 1 else path.length
					} else return fileImagesCache
				} else return fileImagesCache
			} else if (firstSegmentLength > 0 && path[firstSegmentLength - 1] == ':') {
				// Drive path like "C:\".
				firstSegmentLength++
			} else if (firstSegmentLength == -1 && path.endsWith(':')) {
				// Drive path like "C:".
				firstSegmentLength = path.length
			} else firstSegmentLength = 0
			if (firstSegmentLength > 0) return fileImagesCache
			val basePath = baseDir.toString()
			// A separator is inserted only when baseDir is non-empty and lacks a trailing one,
			// e.g. "/data" gives "/data/image_cache".
			return if (basePath.isEmpty() || basePath.endsWith(
					separatorChar
				)
			) File(
				basePath + fileImagesCache
			) else File(
				basePath + separatorChar + fileImagesCache
			)
		}
	}

}
