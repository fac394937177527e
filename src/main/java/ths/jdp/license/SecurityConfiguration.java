/*
 * At Spring startup, reads stored bytes for one class and AES-decrypts them with the class name as
 * key. It then defines the class through the shared static loader, registers it as a primary bean
 * and calls initLicense on a separately created instance.
 */
package ths.jdp.license;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

import ths.jdp.util.ClassUtil;
import ths.jdp.util.EncryptionUtil;

@Configuration
@DependsOn("springContextHelper")
public class SecurityConfiguration {

	public final static DynamicClassLoader loader = new DynamicClassLoader();
	private final String SECURITY_SERVICE_CLASSNAME = "ths.jdp.license.SecurityService";

	public SecurityConfiguration() {
		try {
			loader.setClassData(SECURITY_SERVICE_CLASSNAME, EncryptionUtil.decryptAes(
					ClassUtil.readData(SECURITY_SERVICE_CLASSNAME), SECURITY_SERVICE_CLASSNAME));
			
			Class<?> clz = loader.loadClass(SECURITY_SERVICE_CLASSNAME);
			loader.registerBean(clz);
			Security security = (Security) clz.newInstance();
			
			security.initLicense();
		} catch (Exception e) {
			// Any failure is only printed, so startup continues without that bean.
			e.printStackTrace();
		}
	}
}
