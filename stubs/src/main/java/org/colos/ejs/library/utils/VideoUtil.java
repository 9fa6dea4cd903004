/*
 * Stand-in for the EJS runtime library (org.colos.ejs.library), which no registry serves: a small
 * working replacement written from what the project's files call.
 */
package org.colos.ejs.library.utils;

/**
 * The video capture tool of the library; the project only creates it, so it holds nothing.
 */
public class VideoUtil {
  public VideoUtil() { }
}
