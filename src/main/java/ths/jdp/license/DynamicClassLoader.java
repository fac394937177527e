/*
 * Defines classes from byte arrays supplied by name and can register a class as a primary Spring
 * bean. setClassData stores the bytes; loadClass sends only names with stored bytes to findClass,
 * which defines the class once and drops the bytes. Every other name goes through normal
 * parent-first delegation.
 */
package ths.jdp.license;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ConfigurableApplicationContext;

import ths.jdp.core.context.SpringContextHelper;
import ths.jdp.util.ClassUtil;

public class DynamicClassLoader extends ClassLoader {

	/**
	 * Stored class bytes keyed by class name. An entry lasts only until its class is defined.
	 */
	private Map<String, byte[]> classDataMap = new HashMap<String, byte[]>();

	@Override
	protected Class<?> findClass(String className) throws ClassNotFoundException {
		byte[] data = null;
		Class<?> clz = null;
		try {
			clz = this.findLoadedClass(className);
			if(clz == null) {
				if (classDataMap.containsKey(className)) {
					data = classDataMap.get(className);
					clz = this.defineClass(className, data, 0, data.length);
					classDataMap.remove(className);
				} else {
					// For a BeanInfo or Customizer name, a class already loaded under the name
					// with that suffix removed is returned instead of asking the parent.
					if(className.endsWith("BeanInfo")){
						clz = this.findLoadedClass(className.replace("BeanInfo", ""));
						if(clz == null){
							clz = DynamicClassLoader.class.getClassLoader().loadClass(className);
						}
					}else if(className.endsWith("Customizer")){
						clz = this.findLoadedClass(className.replace("Customizer", ""));
						if(clz == null){
							clz = DynamicClassLoader.class.getClassLoader().loadClass(className);
						}
					}else{
						clz = DynamicClassLoader.class.getClassLoader().loadClass(className);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including the parent's ClassNotFoundException, is printed here, and
			// null is returned instead of the exception.
			System.out.println("******没有找到类：" + className);
		}
		return clz;
	}
	
	public Class<?> loadClass(String className)throws ClassNotFoundException{
		// After definition the bytes are gone, so later calls for the same name go to
		// super.loadClass, which returns the class already loaded here.
		if (classDataMap.containsKey(className)) {
			return findClass(className);
		}else{
			return super.loadClass(className, false);
		}
	}

	public void setClassData(String className, byte[] data) {
		classDataMap.put(className, data);
	}

	public void registerBean(Class<?> clz){
		ConfigurableApplicationContext configurableApplicationContext = (ConfigurableApplicationContext)SpringContextHelper.getApplicationContext();
		BeanDefinitionBuilder builder = BeanDefinitionBuilder.genericBeanDefinition(clz);
        BeanDefinition definition = builder.getBeanDefinition();
        // Marked primary so this bean is chosen when several beans match the same type.
        definition.setPrimary(true);
        ((DefaultListableBeanFactory)configurableApplicationContext.getBeanFactory()).registerBeanDefinition(
    		ClassUtil.getBeanName(definition.getBeanClassName()), definition);
	}
	
}
