// Stand-in for the EJS runtime's LocaleItem: a language such as "de" or "es_ES".
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	private Locale locale;

	private LocaleItem(String _name) { locale = Locale.forLanguageTag(_name.replace('_', '-')); }

	public static LocaleItem getLocaleItem(String _name) { return new LocaleItem(_name); }

	public Locale getLocale() { return locale; }
}
