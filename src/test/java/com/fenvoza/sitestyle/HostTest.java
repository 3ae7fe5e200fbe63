package com.fenvoza.sitestyle;

import com.fenvoza.framework.Host;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Each test runs on a new database and site folder, through the host's boot and call, as stubs/host does.
 */
public abstract class HostTest {
	@TempDir
	Path sites;

	@BeforeEach
	void newHost() {
		// The random name gives each test its own in-memory database. DB_CLOSE_DELAY=-1 keeps it
		// alive, because every call reconnects.
		System.setProperty("host.db", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		System.setProperty("host.sites", sites.toString());
		System.setProperty("host.site", "1");
	}

	static String call(String... args) throws Exception {
		return Host.run(args);
	}
}
