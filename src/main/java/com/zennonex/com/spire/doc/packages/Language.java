package com.zennonex.com.spire.doc.packages;

/** 
 Represents language used in document code.
*/
public class Language 
{
	private String languageKey;
	
	public String getDescription()
	{
		return (String)((String)languages.get(languageKey)[8]);
	}
	
	private static java.util.HashMap<String, Object[]> languages = new java.util.HashMap<String, Object[]>();
	
	private static java.util.HashMap<Integer, String> codesById = new java.util.HashMap<Integer, String>();
	
	public static Language current;
	
	/** 
	 Initializes a language instance by its culture identifier.
	*/
	public Language(int lcid)
	{
		if (lcid == 127)
		{
		    throw new ArgumentException(MessageStrings.getString(""));
		}
		if (codesById.containsKey(lcid))
		{
		    if (!languages.containsKey(codesById.get(lcid)))
		    {
		        throw new NotSupportedException(MessageBundle.getString("") + codesById.get(Integer.valueOf(lcid))
		        + MessageStrings.getString(""));
		    }
		    languageKey = codesById.get(lcid);
		    return;
		}
		CultureInfoHolder ci;
		if ((ci = CultureInfoHolder.fromLcid(lcid)).isUnknown())
		{
		    throw new ArgumentException(Strings.format(MessageBundle.getString(""), Integer.valueOf(lcid)));
		}
		String name;
		int lastIndexOf;
		if ((lastIndexOf = (name = ci.getName()).lastIndexOf("")) > 0)
		{
		    name = Strings.substring(name, lastIndexOf + 1, name.length() - 1 - lastIndexOf).toLowerCase();
		}
		if (!languages.containsKey(name))
		{
		    throw new NotSupportedException(MessageStrings.getString("") + name + MessageBundle.getString(""));
		}
		languageKey = name;
	}
	
	/** 
	 Returns dialects of the language.
	*/
	public String getDialect()
	{
		return (String)((String)languages.get(languageKey)[10]);
	}
	
	/** 
	 Compares two Language instances.
	*/
	@Override
	public boolean equals(Object obj)
	{
		Language lang;
	
	    if ((lang = Casts.castOrNull(obj,Language.class)) != null)
	    {
	        return Strings.equalsNullable(getCode(),lang.getCode());
	    }
	    return false;
	}
	
	@Override
	public int hashCode()
	{
	    return getCode().hashCode();
	}
	
	/** 
	 Returns user readable name of the language.
	*/
	public String getLabel()
	{
		return getDisplayName();
	}
	
	/** 
	 Returns English name of the language.
	*/
	public String getEnglishName()
	{
		return (String)((String)languages.get(languageKey)[1]);
	}
	
	/** 
	 Specifies whether language is written right-to-left.
	*/
	public boolean isRightToLeft()
	{
		return (Boolean)((Boolean)languages.get(languageKey)[6]);
	}
	
	/** 
	 Returns the name of the language, in the language itself.
	*/
	public String getNativeName()
	{
		return (String)((String)languages.get(languageKey)[4]);
	}
	
	/** 
	 Returns the language code.
	*/
	public String getCode()
	{
	    return (String)((String)languages.get(languageKey)[11]);
	}
	
	/** 
	 Returns script of the language.
	*/
	public String getScript()
	{
		return (String)((String)languages.get(languageKey)[9]);
	}
	
	@Override
	public String toString()
	{
	    return getCode();
	}
	
	/** 
	 Returns language family.
	*/
	public String getFamily()
	{
		return (String)((String)languages.get(languageKey)[2]);
	}
	
	/** 
	 Specifies unique language identifier.
	*/
	public String getIdentifier()
	{
		return (String)((String)languages.get(languageKey)[0]);
	}
	
	/** 
	 Returns name of region that uses the language.
	*/
	public String getRegion()
	{
		return (String)((String)languages.get(languageKey)[7]);
	}
	
	/** 
	 Initializes a language instance by its name.
	*/
	public Language(java.lang.String languageName)
	{
		if (languageName == null)
		{
		    throw new ArgumentNullException("");
		}
		if (languageName.length() == 0)
		{
	        throw new ArgumentException(MessageBundle.getString("") + languageName + MessageStrings.getString(""));
		}
	    if (!languages.containsKey(languageName.toLowerCase()))
	    {
	        throw new ArgumentException(MessageBundle.getString("") + languageName + MessageStrings.getString(""));
	    }
	    languageKey = languageName.toLowerCase();
	}
	
	/** 
	 Returns current language.
	*/
	public static Language getCurrent()
	{
		CultureInfoHolder ci;
		
	    if (current == null)
	    {
	        ci = CultureInfoHolder.getCurrent();
	        if (ci.getLcid() != 127 && !ci.isUnknown())
	        {
	            current = new Language(ci.getLcid());
	        }
	    }
	    return current;
	}
	
	/** 
	 Returns name to display in UI.
	*/
	public String getDisplayName()
	{
		return (String)((String)languages.get(languageKey)[3]);
	}
	
	/** 
	 Returns code page of the language.
	*/
	public int getCodePage()
	{
		return (Integer)((Integer)languages.get(languageKey)[5]);
	}

}
