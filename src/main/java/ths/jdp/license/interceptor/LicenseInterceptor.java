/*
 * Runs license.check before each handled request and lets the request proceed only if it returns
 * normally. Any exception is rethrown as a LicenseException that keeps only the original message.
 */
package ths.jdp.license.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

import ths.jdp.license.License;
import ths.jdp.license.LicenseException;

public class LicenseInterceptor extends HandlerInterceptorAdapter {

	@Autowired
	private License license;
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		try{
			license.check();
			return true;
		}catch(Exception e){
			throw new LicenseException(e.getMessage());
		}
	}
}
