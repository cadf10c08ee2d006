package sni.foundation.config.model.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Replacement of the SNI configuration cache library (the maker's, not in this repo): a
 * configuration table as the enterprise cache holds it, rows of input and output columns.
 */
public class ConfigurationTableCacheDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ConfigurationTable configurationTable = new ConfigurationTable();

    public ConfigurationTable getConfigurationTable() {
        return configurationTable;
    }

    public static class ConfigurationTable implements Serializable {
        private static final long serialVersionUID = 1L;

        private final List<HashMap[]> rows = new ArrayList<HashMap[]>();

        public void addRow(HashMap inputs, HashMap outputs) {
            rows.add(new HashMap[] { inputs, outputs });
        }

        /** The output columns of the first row whose input columns equal the inputs; empty when none does. */
        public HashMap execute(HashMap inputs) {
            for (HashMap[] row : rows) {
                if (row[0].equals(inputs)) {
                    return new HashMap(row[1]);
                }
            }
            return new HashMap();
        }
    }
}
