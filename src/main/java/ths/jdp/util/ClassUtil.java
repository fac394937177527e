/*
 * Turns a fully qualified class name into the bytes of its class file, read through this class's
 * own loader, or into a bean name.
 */
package ths.jdp.util;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.util.ClassUtils;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.StringUtils;

public class ClassUtil {

	/**
	 * Reads the stored bytes of the named class from its class-file path on the classpath.
	 */
	public static byte[] readData(String className) throws IOException {
		// For example, ths.jdp.license.RefusedLicense becomes
		// ths/jdp/license/RefusedLicense.class.
		String path = className.replace('.', '/') + ".class";
		InputStream in = ClassUtil.class.getClassLoader().getResourceAsStream(path);
		if(in == null){
			throw new IOException("******没有找到类文件：" + path);
		}
		// Spring's copyToByteArray reads to the end and closes the stream.
		return FileCopyUtils.copyToByteArray(in);
	}

	/**
	 * The simple name with its first letter in lower case, as Spring names scanned beans.
	 */
	public static String getBeanName(String className) {
		// For example, ths.jdp.license.RefusedLicense gives refusedLicense, the name the loader
		// test looks up.
		return StringUtils.uncapitalize(ClassUtils.getShortName(className));
	}
}
