// Stand-in for the EJS runtime's VideoUtil.
package org.colos.ejs.library.utils;

public class VideoUtil {}
