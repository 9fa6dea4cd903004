/*
 * Stand-in for the Open Source Physics library (org.opensourcephysics), part of the runtime library
 * that no registry serves: a small working replacement written from what the project's files call.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources such as HTML pages and images: in the search paths, in order, then as given.
 * A path is a URL, a folder on the class path or a folder on disk.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The applet's search paths, inside its jar, go in the same list. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The URL of the named resource, or null when none is found. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      URL url = find(path.endsWith("/") ? path + name : path + "/" + name);
      if (url!=null) return url;
    }
    return find(name);
  }

  private static URL find(String name) {
    try {
      if (name.contains(":/")) {
        URL url = new URL(name);
        try (InputStream in = url.openStream()) { return url; }
      }
      URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
      if (url!=null) return url;
      File file = new File(name);
      return file.isFile() ? file.toURI().toURL() : null;
    } catch (Exception exc) { return null; }
  }
}
