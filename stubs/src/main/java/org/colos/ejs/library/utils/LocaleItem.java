/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.utils;

/**
 * A locale that a simulation can be shown in: the default one or a language tag.
 */
public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String tag;

  private LocaleItem(String tag) { this.tag = tag; }

  /** "_default_" gives the default item, a language tag an item for it, null or empty null. */
  public static LocaleItem getLocaleItem(String tag) {
    if (tag==null || tag.trim().isEmpty()) return null;
    return new LocaleItem(tag.trim());
  }

  public boolean isDefaultItem() { return DEFAULT.equals(tag); }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && tag.equals(((LocaleItem) other).tag);
  }

  @Override
  public int hashCode() { return tag.hashCode(); }
}
