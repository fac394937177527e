/*
 * Reads the bytes of RefusedLicense and hands them to the loader shared through
 * SecurityConfiguration.loader. It then checks that this loader defines the class itself, answers
 * repeated lookups and the BeanInfo lookup with that class, and gives null for unknown names.
 * Last, it checks that after registerBean the context serves the class by its bean name and as the
 * License bean.
 */
package ths.jdp.license;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import ths.jdp.util.ClassUtil;

public class DynamicClassLoaderTest {

	@Test
	public void definesClassAndRegistersItAsPrimaryBean() throws Exception {
		String className = RefusedLicense.class.getName();
		DynamicClassLoader loader = SecurityConfiguration.loader;
		// The context scans ths.jdp before anything is defined, so it is already running when
		// registerBean is called.
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("ths.jdp");
		try {
			loader.setClassData(className, ClassUtil.readData(className));
			Class<?> clz = loader.loadClass(className);
			assertSame(loader, clz.getClassLoader());
			assertSame(clz, loader.loadClass(className));
			assertSame(clz, loader.loadClass(className + "BeanInfo"));
			// The loader returns null for an unknown name instead of throwing
			// ClassNotFoundException.
			assertNull(loader.loadClass("ths.jdp.license.Unknown"));

			loader.registerBean(clz);
			assertSame(clz, context.getBean("refusedLicense").getClass());
			// This is a lookup by type, so the registered bean must be chosen over any other
			// License bean that the scan found.
			assertSame(clz, context.getBean(License.class).getClass());
		} finally {
			context.close();
		}
	}
}

/**
 * Used only as class bytes for the loader to define; its refusing methods are never called here.
 */
class RefusedLicense implements License {

	public void check() {
		throw new LicenseException("test");
	}

	public String create(String serialNumber) {
		throw new LicenseException("test");
	}
}
