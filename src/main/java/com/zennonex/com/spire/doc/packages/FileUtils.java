/*
 * Static helpers that move, copy, replace, delete, read and write files by path. Path arguments
 * are checked first (null, then empty or blank after trimming), and each failure is raised as an
 * argument, not-found or IO exception whose message comes from the decoder helpers. Copying
 * streams the source through a 4096-byte buffer with java.io streams. replaceFileEx chains
 * copyFile for the backup, copyFileEx with overwrite for the replacement and deleteFile for the
 * source, in that order. The reader and writer helpers open a FileStream, FileWriter or
 * TextReader, do one read or write, and dispose it in a finally block.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Has only static methods and no fields, so calls need no setup and can be made in any order.
 */
public class FileUtils
{

	/**
	 * Renames sourceFileName to destFileName through File.renameTo and never overwrites: it throws
	 * if the source is missing or is not a regular file, or if anything already exists at the
	 * destination.
	 */
	public static void moveFile( String sourceFileName, String destFileName )
	{
		if ( sourceFileName == null )
		{
			throw new ArgumentNullException( StringDecoder.decode( "" ) );
		}
		if ( destFileName == null )
		{
			throw new ArgumentNullException( TextDecoder.decode( "" ) );
		}
		// The raw empty check runs before the trimmed check, so "" and "  " raise different
		// ArgumentException forms (two arguments versus one).
		if ( sourceFileName.length() == 0 )
		{
			throw new ArgumentException( StringDecoder.decode( "" ), TextDecoder.decode( "" ) );
		}
		if ( StringUtils.trim( sourceFileName ).length() == 0 )
		{
			throw new ArgumentException( StringDecoder.decode( "" ) );
		}
		if ( destFileName.length() == 0 )
		{
			throw new ArgumentException( TextDecoder.decode( "" ), StringDecoder.decode( "" ) );
		}
		if ( StringUtils.trim( destFileName ).length() == 0 )
		{
			throw new ArgumentException( TextDecoder.decode( "" ) );
		}

		File sourceFile = new File( sourceFileName );
		File destFile = new File( destFileName );
		// 判断原文件是否存在
		if ( !( sourceFile.exists() ) )
		{
			throw new FileNotFoundError( StringDecoder.decode( "" ) + sourceFileName, sourceFileName );
		}
		if ( !( sourceFile.isFile() ) )
		{
			throw new FileIOException( TextDecoder.decode( "" ) + sourceFileName );
		}

		// Any existing entry, file or directory, blocks the move; unlike copyFileEx there is no
		// overwrite flag, and a directory destination is not extended with the source name.
		if ( destFile.exists() )
		{
			throw new FileIOException( StringDecoder.decode( "" ) + destFile.getAbsolutePath() );
		}
		// renameTo reports failure only by returning false, so that result is turned into an
		// exception here.
		boolean sucess = sourceFile.renameTo( destFile );
		if ( !sucess )
		{
			throw new FileIOException( TextDecoder.decode( "" ) );
		}
	}

	/**
	 * Writes each string as a line through writeAllLines into a FileWriter opened from the path
	 * alone, and disposes the writer even if a write throws.
	 */
	public static void writeLines( String path, String[] contents )
	{
		FileWriter writer = new FileWriter( path );
		try
		{
			writeAllLines( writer, contents );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}
	}

	public static FileWriter openWriter( String path )
	{
		// 以非追加方式打开
		return new FileWriter( path, false );
	}

	/**
	 * Reads the whole file with TextReader.readAll and disposes the reader in finally, so the file
	 * is released whether or not reading throws.
	 */
	public static String readAllText( String path )
	{
		TextReader reader = new TextReader( path );
		try
		{
			return reader.readAll();
		}
		finally
		{
			if ( reader != null )
			{
				reader.dispose();
			}
		}
	}

	/**
	 * Differs from openWriter only in the null check and in passing true as the second FileWriter
	 * argument, the same flag the append methods pass.
	 */
	public static FileWriter openAppendWriter( String path )
	{
		if ( path == null )
		{
			throw new ArgumentNullException( "" );
		}
		return new FileWriter( path, true );
	}

	/**
	 * Writes contents once with writeText through a FileWriter built with the same true flag as
	 * openAppendWriter, then disposes it; unlike appendTextDefault it passes no CodePage.
	 */
	public static void appendText( String path, String contents )
	{
		FileWriter writer = new FileWriter( path, true );
		try
		{
			writer.writeText( contents );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}
	}

	/**
	 * 按指定模式打开文件流
	 * 
	 * @param path 路径
	 * @param mode 文件打开模式
	 * @param accessMode 访问模式
	 * @param shareMode 共享模式
	 * @return 返回文件流
	 */
	public static FileStream openFileMode( String path, int mode, int accessMode, int shareMode )
	{
		return new FileStream( path, mode, accessMode, shareMode );
	}

	/**
	 * Same as replaceFileEx with ignoreMetadataErrors set to false, a flag that replaceFileEx does
	 * not read.
	 */
	public static void replaceFile( String sourceFileName, String destinationFileName,
			String destinationBackupFileName )
	{
		replaceFileEx( sourceFileName, destinationFileName, destinationBackupFileName, false );
	}

	/**
	 * Passes 0 as the share mode to openFileMode.
	 */
	public static FileStream openFileAccess( String path, int mode, int accessMode )
	{
		return openFileMode( path, mode, accessMode, 0 );
	}

	/**
	 * Copies a regular, readable file. If destinationFileName is an existing directory, the copy
	 * keeps the source's name inside it. An existing destination file is overwritten only when
	 * overrite is true; otherwise the destination's parent must exist, be a directory and be
	 * writable.
	 */
	public static void copyFileEx( String sourceFileName, String destinationFileName, boolean overrite )
	{
		if ( sourceFileName == null )
		{
			throw new ArgumentNullException( StringDecoder.decode( "" ) );
		}
		if ( destinationFileName == null )
		{
			throw new ArgumentNullException( TextDecoder.decode( "" ) );
		}
		if ( sourceFileName.length() == 0 )
		{
			throw new ArgumentException( StringDecoder.decode( "" ), TextDecoder.decode( "" ) );
		}
		if ( StringUtils.trim( sourceFileName ).length() == 0 )
		{
			throw new ArgumentException( StringDecoder.decode( "" ) );
		}
		if ( destinationFileName.length() == 0 )
		{
			throw new ArgumentException( TextDecoder.decode( "" ), StringDecoder.decode( "" ) );
		}
		if ( StringUtils.trim( destinationFileName ).length() == 0 )
		{
			throw new ArgumentException( TextDecoder.decode( "" ) );
		}

		File sourceFile = new File( sourceFileName );
		File destFile = new File( destinationFileName );
		// 判断原文件是否存在
		if ( !( sourceFile.exists() ) )
		{
			throw new FileNotFoundError( StringDecoder.decode( "" ) + sourceFileName, sourceFileName );
		}
		if ( !( sourceFile.isFile() ) )
		{
			throw new FileIOException( TextDecoder.decode( "" ) + sourceFileName );
		}
		if ( !( sourceFile.canRead() ) )
		{
			throw new FileIOException( StringDecoder.decode( "" ) + sourceFileName );
		}

		// 如果目标文件是文件夹，转存的新文件为源文件名称不变，存于此文件夹下。
		if ( destFile.isDirectory() )
		{
			// Example: source /a/x.doc and destination /b (a directory) give /b/x.doc, and the
			// existence checks below then apply to that file.
			destFile = new File( destFile, sourceFile.getName() );
		}

		if ( destFile.exists() )
		{
			if ( !( overrite ) )
			{
				throw new FileIOException( StringDecoder.decode( "" ) + destFile.getAbsolutePath() );
			}
		}
		else
		{
			// A bare file name has no parent, so the directory to check falls back to a value from
			// System.getProperty.
			String destDir = destFile.getParent();
			// 设定默认路径
			if ( destDir == null )
			{
				destDir = System.getProperty( "" );
			}
			File fileDestDir = new File( destDir );
			if ( !( fileDestDir.exists() ) )
			{
				throw new FileIOException( TextDecoder.decode( "" ) + destDir );
			}
			if ( fileDestDir.isFile() )
			{
				throw new FileIOException( StringDecoder.decode( "" ) + destDir );
			}
			if ( !( fileDestDir.canWrite() ) )
			{
				throw new FileIOException( TextDecoder.decode( "" ) + destDir );
			}
		}

		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		int nread = 0;
		byte[] bytes = new byte[ 4096 ];

		try
		{
			try
			{
				// Canonical paths resolve relative parts and links, so copying a file onto itself
				// is refused before FileOutputStream would truncate the source it is about to
				// read.
				if ( sourceFile.getCanonicalFile().equals( destFile.getCanonicalFile() ) )
				{
					throw new FileIOException( TextDecoder.decode( "" ) + sourceFileName );
				}
				inputStream = new FileInputStream( sourceFile );
				outputStream = new FileOutputStream( destFile );

				// read returns -1 at end of stream; each pass writes only the nread bytes actually
				// filled, so a final partial buffer is not padded.
				while ( ( ( nread = inputStream.read( bytes ) ) != -1 ) )
				{
					outputStream.write( bytes, 0, nread );
				}
			}
			catch ( FileNotFoundException e )
			{
				throw new FileNotFoundError( e.getMessage() );
			}
			catch ( IOException e )
			{
				throw new FileIOException( e.getMessage() );
			}
		}
		finally
		{
			// The two streams are closed separately and close failures are swallowed, so a failing
			// close neither hides an earlier exception nor leaves the other stream open.
			if ( inputStream != null )
			{
				try
				{
					inputStream.close();
				}
				catch ( IOException e )
				{
				}
			}
			if ( outputStream != null )
			{
				try
				{
					outputStream.close();
				}
				catch ( IOException e )
				{
				}
			}
		}
	}

	/**
	 * Replaces the contents of a specified file with the contents of another
	 * file, deleting the original file, and creating a backup of the replaced
	 * file.
	 * 
	 * @param sourceFileName
	 *            The name of file that replaces the specified file.
	 * @param destinationFileName
	 *            The name of the file to be replaced.
	 * @param destinationBackupFileName
	 *            The name of the file with which to create a backup of
	 *            destinationFileName
	 * @param ignoreMetadataErrors
	 *            not used.
	 */
	public static void replaceFileEx( String sourceFileName, String destinationFileName,
			String destinationBackupFileName, boolean ignoreMetadataErrors )
	{

		// Checks run in order: nulls, blank names, directories, existence, then same path. Only
		// after all of them pass do the backup copy, the overwriting copy and the source deletion
		// run, so the destination's old bytes are saved before they are overwritten.
		if ( sourceFileName == null )
		{
			throw new ArgumentNullException( StringDecoder.decode( "" ) );
		}
		if ( destinationFileName == null )
		{
			throw new ArgumentNullException( TextDecoder.decode( "" ) );
		}

		// There is no separate raw-length check here, so an empty name falls through to the
		// trimmed check and gets the one-argument ArgumentException.
		if ( StringUtils.trim( sourceFileName ).length() == 0 )
		{
			throw new ArgumentException( StringDecoder.decode( "" ) );
		}
		if ( StringUtils.trim( destinationFileName ).length() == 0 )
		{
			throw new ArgumentException( TextDecoder.decode( "" ) );
		}

		File sourceFile = new File( sourceFileName );
		File destFile = new File( destinationFileName );
		File destBakFile = new File( destinationBackupFileName );

		// 当源文件或目标文件其中一个为文件夹时，抛出 FileIOException
		if ( sourceFile.isDirectory() )
		{
			throw new FileIOException( StringUtils.format( StringDecoder.decode( "" ), sourceFileName ) );
		}
		if ( destFile.isDirectory() )
		{
			throw new FileIOException( StringUtils.format( TextDecoder.decode( "" ), destinationFileName ) );
		}
		if ( destBakFile.isDirectory() )
		{
			throw new FileIOException( StringUtils.format( StringDecoder.decode( "" ), destinationBackupFileName ) );
		}

		// Source and destination must exist, but the backup need not; copyFile below refuses to
		// overwrite, so an existing backup file makes the replace fail before either file changes.
		if ( !( sourceFile.exists() ) )
		{
			throw new FileNotFoundError( StringUtils.format( TextDecoder.decode( "" ), sourceFileName ), sourceFileName );
		}
		if ( !( destFile.exists() ) )
		{
			throw new FileNotFoundError( StringUtils.format( StringDecoder.decode( "" ), destinationFileName ), destinationFileName );
		}

		// 指定文件与要替换的文件相同，抛出 FileIOException
		if ( StringUtils.equalsNullable( sourceFile.getAbsolutePath(), destFile.getAbsolutePath() ) )
		{
			throw new FileIOException( StringUtils.format( TextDecoder.decode( "" ) ) );
		}

		// 备份
		copyFile( destinationFileName, destinationBackupFileName );
		// 替换
		copyFileEx( sourceFileName, destinationFileName, true );
		// 删除
		deleteFile( sourceFileName );
	}

	/**
	 * 删除指定的文件,如果文件不存在也不会抛出异常
	 */
	public static void deleteFile( String path )
	{
		// Throws for null or blank paths and when the path's parent directory does not exist;
		// apart from that, a missing file or a directory at the path is ignored without error.
		if ( path == null )
		{
			throw new ArgumentNullException( "" );
		}
		if ( StringUtils.trim( path ).length() == 0 )
		{
			throw new ArgumentException( "" );
		}

		// Example: for dir/x.txt the directory dir must exist; when getDirectoryName yields an
		// empty name, the check is skipped.
		String dir = PathUtils.getDirectoryName( path );

		if ( !StringUtils.isEmpty( dir ) )
		{
			if ( !DirectoryUtils.isExistingDirectory( dir ) )
			{
				throw new AccessDeniedException(
						StringUtils.format( StringDecoder.decode( "" ), path ) );
			}
		}

		File file = new File( path );
		// isFile already implies existence, so a directory at the path is left in place silently;
		// only a failed delete of a regular file throws.
		if ( file.isFile() )
		{
			if ( file.exists() )
			{
				if ( !file.delete() )
				{
					throw new FileIOException( TextDecoder.decode( "" ) + path );
				}
			}
		}
	}

	/**
	 * 追加文本时使用默认的 UTF-8 编码
	 */
	public static void appendTextDefault( String path, String contents )
	{
		appendTextEncoded( path, contents, CodePage.getUtf8SigInstance() );
	}

	public static TextReader openReader( String path )
	{
		return new TextReader( path );
	}

	/**
	 * Like writeLines, but the FileWriter gets false and an explicit CodePage.
	 */
	public static void writeLinesEncoded( String path, String[] contents, CodePage encoding )
	{
		FileWriter writer = new FileWriter( path, false, encoding );
		try
		{
			writeAllLines( writer, contents );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}
	}

	/**
	 * Sizes the array from the stream length up front and rejects files over Integer.MAX_VALUE
	 * bytes, because a Java array is indexed by int; it then loops, because one read may return
	 * fewer bytes than asked.
	 */
	public static byte[] readAllBytes( String path )
	{
		FileStream reader = openRead( path );
		try
		{
			long length = reader.getLength();
			if ( length > Integer.MAX_VALUE )
			{
				throw new FileIOException( StringDecoder.decode( "" ) );
			}

			byte[] contents = new byte[ (int) length ];
			int bytesRemaining = contents.length;
			int index = 0;

			while ( bytesRemaining > 0 )
			{
				// Example: for a 10000-byte file whose reads return 4096, 4096 and 1808 bytes,
				// index moves 0, 4096, 8192, 10000 while bytesRemaining moves 10000, 5904, 1808,
				// 0.
				int num = reader.read( contents, index, bytesRemaining );
				// A read of zero bytes while bytes remain would otherwise loop forever, so it is
				// turned into an exception.
				if ( num == 0 )
				{
					throw new FileIOException( TextDecoder.decode( "" ) );
				}
				index += num;
				bytesRemaining -= num;
			}
			return contents;
		}
		finally
		{
			if ( reader != null )
			{
				reader.dispose();
			}
		}
	}

	public static String readTextEncoded( String path, CodePage encoding )
	{
		TextReader reader = new TextReader( path, encoding );
		try
		{
			return reader.readAll();
		}
		finally
		{
			if ( reader != null )
			{
				reader.dispose();
			}
		}
	}

	/**
	 * Writes the whole buffer in a single call through the stream from openWrite, disposed in
	 * finally.
	 */
	public static void writeAllBytes( String path, byte[] buffer )
	{
		FileStream writer = openWrite( path );
		try
		{
			writer.write( buffer, 0, buffer.length );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}

	}

	/**
	 * Writes each string with writeLine in array order; an empty array writes nothing, and the
	 * caller keeps ownership of the writer and must dispose it.
	 */
	public static void writeAllLines( FileWriter writer, String[] contents )
	{
		for ( String str : contents )
		{
			writer.writeLine( str );
		}

	}

	public static FileStream openRead( String path )
	{
		// 参数依次为打开模式、访问模式、共享模式的编码
		return new FileStream( path, 3, 1, 1 );
	}

	/**
	 * Returns false instead of throwing for null or empty paths; a directory at the path also
	 * gives false because isFile is checked.
	 */
	public static boolean isExistingFile( String path )
	{
		if ( path == null )
		{
			return false;
		}
		if ( path.length() == 0 )
		{
			return false;
		}
		File file = new File( path );
		return file.isFile() && file.exists();
	}

	public static FileStream openCreate( String path )
	{
		return new FileStream( path, 4, 2, 0 );
	}

	public static String[] readLinesEncoded( String path, CodePage encoding )
	{
		TextReader reader = new TextReader( path, encoding );
		try
		{
			return readAllLines( reader );
		}
		finally
		{
			if ( reader != null )
			{
				reader.dispose();
			}

		}
	}

	/**
	 * Opens a file for writing.
	 * 
	 * @param path
	 *            the file path
	 * @return the opened file stream
	 */
	public static FileStream openWrite( String path )
	{
		// Uses the FileStream constructor without a share argument, unlike openFileMode.
		return new FileStream( path, 2, 3 );
	}

	/**
	 * Copies an existing file to a new file without overwriting.
	 * 
	 * @param sourceFileName
	 *            the file to copy
	 * @param destinationFileName
	 *            the target file or folder
	 */
	public static void copyFile( String sourceFileName, String destinationFileName )
	{
		copyFileEx( sourceFileName, destinationFileName, false );
	}

	/**
	 * The access code follows from the mode: mode 6 gives openFileMode(path, 6, 2, 0), and mode 2
	 * gives openFileMode(path, 2, 3, 0).
	 */
	public static FileStream openFileByMode( String path, int mode )
	{
		return openFileMode( path, mode, mode == 6 ? 2 : 3, 0 );
	}

	/**
	 * Same steps as appendTextWithEncoding: one writeText through a FileWriter built with true and
	 * the given encoding, disposed in finally.
	 */
	public static void appendTextEncoded( String path, String contents, CodePage encoding )
	{
		FileWriter writer = new FileWriter( path, true, encoding );
		try
		{
			writer.writeText( contents );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}
	}

	/**
	 * Opens through openReader, so the TextReader is built from the path alone, unlike
	 * readLinesEncoded.
	 */
	public static String[] readLines( String path )
	{
		TextReader reader = openReader( path );
		try
		{
			return readAllLines( reader );
		}
		finally
		{
			if ( reader != null )
			{
				reader.dispose();
			}
		}
	}

	public static void appendTextWithEncoding( String path, String contents, CodePage encoding )
	{
		FileWriter writer = new FileWriter( path, true, encoding );
		try
		{
			writer.writeText( contents );
		}
		finally
		{
			if ( writer != null )
			{
				writer.dispose();
			}
		}
	}

	/**
	 * Collects lines until isAtEnd reports the end, then copies them into a String array; a reader
	 * already at its end yields an empty array, and the caller keeps ownership of the reader.
	 */
	public static String[] readAllLines( TextReader reader )
	{
		List<String> list = new List<String>();
		while ( !reader.isAtEnd() )
		{
			list.addItem( reader.readLine() );
		}
		return list.toArray( new String[ 0 ] );
	}

}
