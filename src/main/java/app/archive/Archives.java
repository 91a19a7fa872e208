package app.archive;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.CharSequenceUtil;

import writer.ArchiveWriter;
import writer.SevenZipWriter;
import writer.StreamArchiveWriter;

import reader.ArchiveReader;
import reader.SevenZipReader;
import reader.StreamArchiveReader;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.commons.compress.archivers.StreamingNotSupportedException;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.CompressorOutputStream;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

public class Archives {

	/**
	 * 创建归档写出器
	 * 
	 * @param charset            字符集
	 * @param archiverNameOrExt  归档类型或扩展名
	 * @param out                归档文件的输出位置
	 */
	public static ArchiveWriter createWriter(Charset charset, String archiverNameOrExt, File out) {
		// Matches case-insensitively, so "7Z" works too; any other name or extension goes to the
		// stream writer.
		if ("7z".equalsIgnoreCase(archiverNameOrExt)) {
			// 7z格式特殊支持
			return new SevenZipWriter(out);
		}
		return new StreamArchiveWriter(charset, archiverNameOrExt, out);
	}

	/**
	 * 创建归档写出器
	 * 
	 * @param charset            字符集
	 * @param archiverNameOrExt  归档类型或扩展名
	 * @param out                归档文件的输出位置
	 */
	public static ArchiveWriter createWriter(Charset charset, String archiverNameOrExt, OutputStream out) {
		if ("7z".equalsIgnoreCase(archiverNameOrExt)) {
			// 7z格式特殊支持
			return new SevenZipWriter(out);
		}
		return new StreamArchiveWriter(charset, archiverNameOrExt, out);
	}

	/**
	 * 创建归档读取器
	 * 
	 * @param charset 字符集
	 * @param file    归档文件
	 */
	public static ArchiveReader createReader(Charset charset, File file) {
		// Passes a null type, which skips the 7z check, so the fallback below is the only way to
		// reach SevenZipReader.
		return createReader(charset, null, file);
	}

	/**
	 * 创建归档读取器
	 * 
	 * @param charset 字符集
	 * @param in      归档文件的读取流
	 */
	public static ArchiveReader createReader(Charset charset, InputStream in) {
		return createReader(charset, null, in);
	}

	/**
	 * 创建归档读取器
	 * 
	 * @param charset           字符集
	 * @param archiverNameOrExt 归档类型或扩展名
	 * @param file              归档文件
	 */
	public static ArchiveReader createReader(Charset charset, String archiverNameOrExt, File file) {
		if ("7z".equalsIgnoreCase(archiverNameOrExt)) {
			// 7z格式特殊支持
			return new SevenZipReader(file, null);
		}

		// Fallback: if the stream reader's cause is a StreamingNotSupportedException mentioning
		// 7z, the input is reopened as 7z. Any other ArchiveException is rethrown unchanged.
		try {
			return new StreamArchiveReader(charset, archiverNameOrExt, file);
		} catch (final ArchiveException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof StreamingNotSupportedException && cause.getMessage().contains("7z")) {
				return new SevenZipReader(file, null);
			}
			// 其它异常继续向上抛出
			throw e;
		}
	}

	/**
	 * 创建归档读取器
	 * 
	 * @param charset           字符集
	 * @param archiverNameOrExt 归档类型或扩展名
	 * @param in                归档文件的读取流
	 */
	public static ArchiveReader createReader(Charset charset, String archiverNameOrExt, InputStream in) {
		// Detection reads ahead and rewinds, so the 7z fallback gets the stream from its start.
		in = IoUtil.toMarkSupportStream(in);
		if ("7z".equalsIgnoreCase(archiverNameOrExt)) {
			// 7z格式特殊支持
			return new SevenZipReader(in, null);
		}

		// Same fallback as the File overload, applied to the same stream.
		try {
			return new StreamArchiveReader(charset, archiverNameOrExt, in);
		} catch (final ArchiveException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof StreamingNotSupportedException && cause.getMessage().contains("7z")) {
				return new SevenZipReader(in, null);
			}
			// 其它异常继续向上抛出
			throw e;
		}
	}

	// #################################################################### Compressor-IO

	/**
	 * 打开压缩输入流
	 * 
	 * @param archiverNameOrExt 归档类型或扩展名
	 * @param in                输入流
	 * 
	 * @see CompressorInputStream
	 */
	public static CompressorInputStream openCompressorInput(String archiverNameOrExt, InputStream in) {
		in = IoUtil.toMarkSupportStream(in);
		// 自动识别格式
		try {
			// When the name is blank, the format is detected from the stream header.
			// Detection needs mark/reset support, since it reads ahead and rewinds.
			if (CharSequenceUtil.isBlank(archiverNameOrExt)) {
				archiverNameOrExt = CompressorStreamFactory.detect(in);
			}
			return new CompressorStreamFactory().createCompressorInputStream(archiverNameOrExt, in);
		} catch (final CompressorException e) {
			// Wraps the checked CompressorException, so callers only see the unchecked
			// ArchiveException.
			throw new ArchiveException(e);
		}
	}

	/**
	 * 打开压缩输出流
	 * 
	 * @param archiverNameOrExt 归档类型或扩展名
	 * @param out               输出流
	 * 
	 * @see CompressorOutputStream
	 */
	public static CompressorOutputStream openCompressorOutput(String archiverNameOrExt, OutputStream out) {
		try {
			// No detection here, so archiverNameOrExt must name a compressor the factory knows.
			return new CompressorStreamFactory().createCompressorOutputStream(archiverNameOrExt, out);
		} catch (final CompressorException e) {
			throw new ArchiveException(e);
		}
	}

}
