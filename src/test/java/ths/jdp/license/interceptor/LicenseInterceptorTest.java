/*
 * Builds MockMvc on the web context from dispatcher-servlet.xml and requests the root path,
 * expecting the licence check to refuse it. MockMvc wraps the unchecked LicenseException in a
 * NestedServletException, so the test unwraps it, compares its message and checks where it was
 * thrown.
 */
package ths.jdp.license.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.util.NestedServletException;

import ths.jdp.license.LicenseException;

@RunWith(SpringRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml")
public class LicenseInterceptorTest {

	@Autowired
	private WebApplicationContext context;

	@Test
	public void refusesRequestWithoutLicense() throws Exception {
		try {
			MockMvcBuilders.webAppContextSetup(context).build().perform(get("/"));
			// Reached only if the request completes, which means nothing in the chain refused it.
			fail();
		} catch (NestedServletException e) {
			// If some other cause was wrapped, the cast throws ClassCastException and the test
			// fails.
			LicenseException cause = (LicenseException) e.getCause();
			assertEquals("******没有许可证", cause.getMessage());
			// Frame 0 is normally the method that constructed the exception, so this passes only
			// if LicenseInterceptor created it rather than passing on one thrown elsewhere.
			assertEquals(LicenseInterceptor.class.getName(), cause.getStackTrace()[0].getClassName());
		}
	}
}
