package imagecache

import java.io.File

open class ImageCacheDirs {
	companion object {
		@JvmStatic
		fun resolveCacheDir(context: File): File {
			val fileImagesCache = File("image_cache")
			val absolutePath = fileImagesCache.path
			val separatorChar = File.separatorChar
			// Length of the path's root prefix; a rooted path is returned as it is.
			var firstSegmentLength = absolutePath.indexOf(separatorChar)
			// A leading separator counts as rooted only when it starts a UNC prefix with a server
			// segment; otherwise the name is returned unresolved.
			if (firstSegmentLength == 0) {
				if (absolutePath.length > 1 && absolutePath[1] == separatorChar) {
					// UNC path.
					val slash1 = absolutePath.indexOf(
						separatorChar, 2
					)
					if (slash1 >= 0) {
						val slash2 = absolutePath.indexOf(
							separatorChar, slash1 + 1
						)
						// For "\\server\share\x" the prefix covers "\\server\share\"; without a
						// second separator it spans the whole path.
						firstSegmentLength = if (slash2 >= 0) slash2 + 1 else absolutePath.length
					} else return fileImagesCache
				} else return fileImagesCache
			} else if (firstSegmentLength > 0 && absolutePath[firstSegmentLength - 1] == ':') {
				// Drive path like "C:\".
				firstSegmentLength++
			} else if (firstSegmentLength == -1 && absolutePath.endsWith(':')) {
				// Drive path like "C:".
				firstSegmentLength = absolutePath.length
			} else firstSegmentLength = 0
			if (firstSegmentLength > 0) return fileImagesCache
			val s = context.toString()
			// A separator is inserted only when context is non-empty and lacks a trailing one,
			// e.g. "/data" gives "/data/image_cache".
			return if (s.isEmpty() || s.endsWith(
					separatorChar
				)
			) File(
				s + fileImagesCache
			) else File(
				s + separatorChar + fileImagesCache
			)
		}
	}

}
