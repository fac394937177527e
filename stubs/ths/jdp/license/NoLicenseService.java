// Stand-in for the hidden SecurityService, which is not part of this project: the License bean
// that LicenseInterceptor gets while no SecurityService is registered. Like a licence server
// that has no licence for this installation, it always refuses.
package ths.jdp.license;

import org.springframework.stereotype.Service;

@Service
public class NoLicenseService implements License {

	private final String NO_LICENSE = "******没有许可证";

	public void check() {
		throw new LicenseException(NO_LICENSE);
	}

	public String create(String serialNumber) {
		throw new LicenseException(NO_LICENSE);
	}
}
