/*
 * Static helpers that read and switch the current thread's culture, plus small network and
 * environment utilities. Culture changes go through applyCulture, which sets both the culture and
 * the UI culture of the calling thread only. The cultureLocked flag is shared static state:
 * createCulture and setCulture pass its inverse as the second constructor argument, so cultures
 * built after locking get false. fetchUrlWithTimeout runs the blocking response call on a separate
 * ManagedThread and gets the response or exception back through a FetchState.
 */
package com.zennonex.com.spire.doc.packages;

public class CultureManager
{
	/**
	 * Captured once, at class initialization, from whichever thread first loads this class;
	 * applyDefaultCulture restores it.
	 */
	private static CultureComparer defaultCulture = ManagedThread.currentThread().getCurrentCulture();
	private static CultureComparer invariantCulture = new CultureComparer(ResourceText.decode(""), false); //$NON-NLS-1$
	/**
	 * Never set back to false once lockCulture has run.
	 */
	private static boolean cultureLocked = false;

	private CultureManager()
	{
	}

	public static long getDefaultOffset()
	{
		return 0L;
	}

	public static int getRevision()
	{
		return RevisionInfo.getRevision();
	}

	public static void lockCulture()
	{
		cultureLocked = true;
	}

	public static void setCulture(String name, TypeInfo calendar)
	{
		CultureComparer cultureInfo = new CultureComparer(name, !cultureLocked);
		if (calendar != null)
		{
			// The calendar is applied only when one is given; null keeps the culture's own.
			cultureInfo.getDateTimeFormat().setCalendar(calendar);
		}
		applyCulture(cultureInfo);
	}

	public static String getUiCultureName()
	{
		return ManagedThread.currentThread().getCurrentUICulture().getName();
	}

	public static String getCultureName()
	{
		return ManagedThread.currentThread().getCurrentCulture().getName();
	}

	public static void applyDefaultCulture()
	{
		applyCulture(defaultCulture);
	}

	public static void resetCulture()
	{
		applyCulture(invariantCulture);
	}

	public static String postForm(String url, String parameters) throws Exception
	{
		WebRequest request = WebRequest.create(url);
		request.setMethod(ResourceText.decode("")); //$NON-NLS-1$
		request.setContentType(MessageText.decode("")); //$NON-NLS-1$

		// The body uses the default text encoding, and the resulting byte count, not the string
		// length, is sent as the content length.
		byte[] data = TextEncoding.getDefault().getBytes(parameters);

		request.setContentLength(data.length);
		DataStream dataStream = request.getRequestStream();
		try
		{
			dataStream.write(data, 0, data.length);
		}
		finally
		{
			if (dataStream != null)
				dataStream.close();
		}
		WebResponse response = request.getResponse();
		try
		{
			// Returns one header value from the response rather than its body; the response stream
			// is closed in the finally block either way.
			return response.getHeaders().get(ResourceText.decode("")); //$NON-NLS-1$
		}
		finally
		{
			response.getResponseStream().close();
		}
	}

	public static String getCurrentCultureName()
	{
		return ManagedThread.currentThread().getCurrentCulture().getDisplayName();
	}

	public static String[] getCultureNames() throws Exception
	{
		return new String[] { readEnvironmentPath(), MessageText.decode(""), ResourceText.decode(""), MessageText.decode("") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public static String readEnvironmentValue() throws Exception
	{
		try
		{
			String oldValue = System.getenv(ResourceText.decode("")); //$NON-NLS-1$
			return TextUtil.combine(oldValue, ""); //$NON-NLS-1$
		}
		catch (SecurityException e)
		{
			// access to the environment was denied
			return ""; //$NON-NLS-1$
		}
	}

	private static String readEnvironmentPath() throws Exception
	{
		String value = System.getenv(""); //$NON-NLS-1$
		// When hasValue rejects the variable, the result is an empty string instead of a combined
		// value.
		if (StringChecks.hasValue(value))
		{
			return TextUtil.combine(value, MessageText.decode("")); //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	public static String[] getSupportedNames()
	{
		return new String[] { MessageText.decode(""), ResourceText.decode(""), MessageText.decode("") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public static CultureComparer currentCulture()
	{
		return ManagedThread.currentThread().getCurrentCulture();
	}

	public static void setCultureName(String name)
	{
		applyCulture(createCulture(name));
	}

	public static CultureComparer[] getAllCultures()
	{
		return CultureComparer.getCultures(CultureTypes.ALL_CULTURES);
	}

	public static CultureComparer createCulture(String culture)
	{
		return new CultureComparer(culture, !cultureLocked);
	}

	public static DataStream fetchUrl(String url) throws Exception
	{
		// The same 100000 serves as both the request timeout and the wait for the worker thread.
		int timeout = 100000;

		return fetchUrlWithTimeout(url, timeout);
	}

	public static DataStream fetchUrlWithTimeout(String url, int timeout) throws Exception
	{
		if (UrlUtil.isWebUrl(url))
		{

			url = url.replace("\n", ""); //$NON-NLS-1$ //$NON-NLS-2$
			WebRequest request = WebRequest.create(url);

			if (request instanceof HttpWebRequest)
			{
				((HttpWebRequest) request).setUserAgent(ResourceText.decode("")); //$NON-NLS-1$
			}

			request.setTimeout(timeout);

			ByteArrayStream ms = new ByteArrayStream();

			// getResponse runs on a worker thread so the caller can stop waiting after timeout
			// even if the request itself blocks.
			ManagedThread instance = new ManagedThread(CultureManager::runFetch);
			FetchState state = new FetchState(request);
			instance.start(state);
			// If the worker has not finished in time, a WebException is thrown; the worker is not
			// stopped and may still fill in state later.
			if (!instance.join(timeout))
			{
				throw new WebException(MessageText.decode(""), 14); //$NON-NLS-1$
			}
			// An exception captured by the worker is rethrown here on the caller's thread.
			if (state.getError() != null)
			{
				throw state.getError();
			}
			// With neither a result nor an error, the empty stream is returned.
			if (state.getResult() != null)
			{

				DataStream in = state.getResult().getResponseStream();
				try
				{
					StreamUtil.copy(in, ms);
				}
				finally
				{
					if (in != null)
						in.close();
				}
				// Rewinds the copy so the caller reads from the first byte.
				ms.setPosition(0);
			}

			return ms;

		}
		else
		{
			// Anything not recognised as a web URL is opened as a local file.
			return FileStreams.openRead(url);
		}
	}

	private static void runFetch(Object state)
	{
		// Runs on the worker and catches every exception, so the failure reaches the caller
		// through FetchState instead of ending the thread silently.
		FetchState fetch = (FetchState) state;
		try
		{
			WebResponse result = fetch.getRequest().getResponse();
			fetch.setResult(result);
		}
		catch (Exception e)
		{
			fetch.setError(e);
		}
	}

	private static void applyCulture(CultureComparer cultureInfo)
	{
		ManagedThread.currentThread().setCurrentCulture(cultureInfo);
		ManagedThread.currentThread().setCurrentUICulture(cultureInfo);
	}

	/**
	 * Carries the request into the worker and the response or exception back out; runFetch sets
	 * either result or error.
	 */
	private static class FetchState
	{
		private WebRequest request;
		private WebResponse result;
		private Exception error;

		FetchState(WebRequest request)
		{
			this.request = request;
		}

		public void setResult(WebResponse result)
		{
			this.result = result;
		}

		public WebResponse getResult()
		{
			return result;
		}

		public Exception getError()
		{
			return error;
		}

		public void setError(Exception error)
		{
			this.error = error;
		}

		public WebRequest getRequest()
		{
			return request;
		}
	}
}
