// Host stand-in: boots the host as at start-up, makes one call (stubs/host CALL [Name=Value ...]) and
// prints its result.
package com.fenvoza.framework;

import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.schedule.SystemTask;
import com.fenvoza.framework.template.exception.TemplateRuntimeException;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.platform.privilege.AbstractMenuPriv;
import com.fenvoza.staticize.tag.SimpleTag;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Host {
	private static final String[] KINDS = { "ExtendService", "ExtendItem", "UI", "Task", "Tag", "MenuPriv", "Plugin" };
	private static final String DDL = "create table ZCSite(ID bigint primary key, Name varchar(100));"
			+ "create table ZDCode(CodeType varchar(40), CodeValue varchar(40), CodeName varchar(100), primary key(CodeType, CodeValue));"
			+ "create table ZDMaxNo(NoType varchar(100) primary key, MaxValue bigint)";
	private static Map<String, List<Object>> registered = new HashMap<>();

	public static void main(String[] args) throws Exception {
		try {
			System.out.print(run(args));
		} catch (TemplateRuntimeException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}

	public static String run(String... args) throws Exception {
		boot();
		Map<String, String> params = new LinkedHashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			params.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		String call = args.length > 0 ? args[0] : "start";
		StringBuilder out = new StringBuilder();
		if (call.equals("task")) {
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			for (Object task : registered("Task")) {
				((SystemTask) task).execute();
			}
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(thread) && !thread.isDaemon()) {
					thread.join();
				}
			}
		} else if (call.equals("privs")) {
			for (Object priv : registered("MenuPriv")) {
				((AbstractMenuPriv) priv).items.forEach((id, name) -> out.append(id + "\t" + Lang.get(name) + "\n"));
			}
		} else if (call.contains(":")) {
			for (Object item : registered("Tag")) {
				SimpleTag tag = (SimpleTag) item;
				if (tag.getExtendItemID().equals(call)) {
					tag.attributes.putAll(params);
					tag.context.putAll(params);
					tag.context.put("Site.ID", String.valueOf(SiteBL.getCurrentSite()));
					tag.onTagStart();
					out.append(tag.pageContext.getOut() + "\n");
				}
			}
		} else if (call.contains(".")) {
			String[] name = call.split("\\.");
			for (Object item : registered("UI")) {
				if (item.getClass().getAnnotation(Alias.class).value().equals(name[0])) {
					callUI((UIFacade) item, name[1], params, out);
				}
			}
		}
		return out.toString();
	}

	private static void callUI(UIFacade ui, String name, Map<String, String> params, StringBuilder out) throws Exception {
		ui.Request.putAll(params);
		Current.transaction = new Transaction();
		DataGridAction dga = new DataGridAction(params);
		for (Method method : ui.getClass().getMethods()) {
			if (method.getName().equals(name)) {
				if (method.getParameterCount() == 0) {
					method.invoke(ui);
				} else {
					method.invoke(ui, dga);
				}
				ui.Response.forEach((key, value) -> out.append(key + "=" + value + "\n"));
				if (method.getParameterCount() > 0 && method.getParameterTypes()[0] == DataGridAction.class) {
					out.append("Total=" + dga.total + "\n");
				}
			}
		}
		DataTable dt = dga.data;
		if (dt != null) {
			out.append(String.join("\t", dt.columns) + "\n");
			for (Object[] row : dt.rows) {
				for (int i = 0; i < row.length; i++) {
					out.append((i > 0 ? "\t" : "") + String.valueOf(row[i]).replace("\n", "\\n"));
				}
				out.append("\n");
			}
		}
	}

	/**
	 * Opens the database, installs what is missing, then creates and registers what each plug-in
	 * descriptor names and starts the plug-ins.
	 */
	private static void boot() throws Exception {
		if (Q.conn != null) {
			Q.conn.close();
		}
		Q.conn = DriverManager.getConnection(System.getProperty("host.db", "jdbc:h2:./target/host")
				+ ";DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
		if (!Config.isInstalled()) {
			execute(DDL);
			new Q("insert into ZCSite values(?,?)", 1, "Site 1").executeNoQuery();
			new Q("insert into ZDCode values(?,?,?),(?,?,?)", "Enable", "Y", "启用", "Enable", "N", "停用").executeNoQuery();
		}
		registered.clear();
		ClassLoader loader = Host.class.getClassLoader();
		for (URL url : Collections.list(loader.getResources("plugin.properties"))) {
			Properties plugin = new Properties();
			plugin.load(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
			execute(new String(loader.getResourceAsStream(plugin.getProperty("DDL")).readAllBytes(), StandardCharsets.UTF_8));
			for (String kind : KINDS) {
				for (String name : plugin.getProperty(kind, "").split(",")) {
					if (!name.isBlank()) {
						registered(kind).add(Class.forName(name.trim()).getDeclaredConstructor().newInstance());
					}
				}
			}
		}
		for (Object service : registered("ExtendService")) {
			Class<?> type = (Class<?>) ((ParameterizedType) service.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
			for (Object item : registered("ExtendItem")) {
				if (type.isInstance(item)) {
					((List<Object>) ((AbstractExtendService<?>) service).getAll()).add(item);
				}
			}
		}
		for (Object plugin : registered("Plugin")) {
			((AbstractPlugin) plugin).start();
		}
	}

	private static void execute(String statements) {
		for (String statement : statements.split(";")) {
			if (!statement.isBlank()) {
				new Q(statement).executeNoQuery();
			}
		}
	}

	private static List<Object> registered(String kind) {
		return registered.computeIfAbsent(kind, k -> new ArrayList<>());
	}
}
