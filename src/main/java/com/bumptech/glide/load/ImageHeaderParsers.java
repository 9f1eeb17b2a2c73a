/*
 * Answers an image's orientation and type by asking a list of header parsers in order. The stream
 * variants make the stream re-readable through mark/reset, so every parser starts from the same
 * point, and they stop at the first useful answer. The ByteBuffer variant passes the same buffer
 * as-is to each parser, with no reset between calls.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each method asks the header parsers in list order and takes the first answer that is not
 * "unknown".
 */
public final class ImageHeaderParsers {

	public static int getOrientation(
			@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
			throws IOException {
		if (is == null) {
			return -1;
		}

		// Parsers read from the stream, so it must support mark/reset. Otherwise it is wrapped in
		// a buffering stream backed by the pool.
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		// Up to 5 MiB may be read before the stream is reset
		is.mark(5242880);
		final int size = parsers.size();
		int orientation = -1;
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			try {
				orientation = parser.getOrientation(is, byteArrayPool);
			} finally {
				// The reset runs even when a parser throws, so every parser starts at the same
				// position.
				is.reset();
			}

			// -1 means this parser could not tell. A null stream or an empty parser list also
			// yields -1.
			if (orientation != -1) {
				// The first answer other than -1 wins, and later parsers are never asked. For
				// example, answers of -1 then 6 return 6, and a third parser is skipped.
				break;
			}
		}

		return orientation;
	}

	/**
	 * Follows the same flow as getOrientation, but the "no answer" value is UNKNOWN rather than
	 * -1, and the parsers do not receive the pool.
	 */
	@NonNull
	public static ImageType getType(
			@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool)
			throws IOException {
		if (is == null) {
			return UNKNOWN;
		}

		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		is.mark(5242880);
		final int size = parsers.size();
		for (int i = 0; i < size; i++) {
			final ImageHeaderParser parser = parsers.get(i);
			final ImageType type;
			try {
				type = parser.getType(is);
			} finally {
				is.reset();
			}

			if (type != UNKNOWN) {
				// For example, if the first parser gives UNKNOWN and the second gives a known
				// type, that type is returned at once.
				return type;
			}
		}

		return UNKNOWN;
	}

	@NonNull
	public static ImageType getType(
			@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
		// A null buffer, like an empty parser list, gives UNKNOWN.
		if (byteBuffer == null) {
			return UNKNOWN;
		}

		final int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			// No try/finally surrounds this call, so a parser that throws ends the whole search
			// with that exception.
			ImageType type = parser.getType(byteBuffer);
			if (type != UNKNOWN) {
				return type;
			}
		}

		return UNKNOWN;
	}
}
