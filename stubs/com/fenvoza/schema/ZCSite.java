// Host stand-in: the host's site table.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZCSite extends DAO<ZCSite> {
}
