/*
 * Spring calls setApplicationContext when it creates this component, and the context is kept in a
 * static field so that static code can reach beans without being a bean itself.
 */
package ths.jdp.core.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Keeps the running ApplicationContext for code that is not a bean.
 */
@Component
public class SpringContextHelper implements ApplicationContextAware {

	/**
	 * Null until the component is created; each instance writes this same field, so the last
	 * context set wins.
	 */
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		SpringContextHelper.applicationContext = applicationContext;
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}
}
