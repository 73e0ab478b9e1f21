/*
 * Starts the panel through Principal on an H2 in-memory database seeded with two sales, then
 * checks which report tabs appear for a given action list. The helper pestanas replaces the action
 * list, runs onSelected, and joins each tab title with its table rows into one string for
 * comparison.
 */
package jalralio.secorter;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jalralio.Principal;

// Plain Surefire test: test* methods, assert.
public class PCorteRTest {

    private PCorteR panel;

    private String pestanas(String... acciones) throws Exception {
        panel.getListaAcciones().clear();
        panel.getListaAcciones().addAll(java.util.List.of(acciones));
        // Runs on the event thread and waits, so the tabs are rebuilt before they are read.
        SwingUtilities.invokeAndWait(panel::onSelected);
        String pestanas = "";
        for (int i = 0; i < panel.tpPanel.getTabCount(); i++)
            pestanas += panel.tpPanel.getTitleAt(i) + ((DefaultTableModel) ((PCorteRep) panel.tpPanel.getComponentAt(i)).tabla.getModel()).getDataVector();
        return pestanas;
    }

    public void testPestanasSegunPermisos() throws Exception {
        String url = "jdbc:h2:mem:t;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
        // Eight values fill both rows in order: two sales by ana on the same day, 10.5 in cash and
        // 5 by card.
        String[] ventas = "2026-12-01T09:00 ana efectivo 10.5 2026-12-01T11:00 ana tarjeta 5".split(" ");
        java.sql.PreparedStatement insert = java.sql.DriverManager.getConnection(url).prepareStatement("INSERT INTO venta VALUES (?, ?, ?, ?), (?, ?, ?, ?)");
        for (int i = 0; i < ventas.length; i++)
            insert.setString(i + 1, ventas[i]);
        insert.execute();
        panel = (PCorteR) Principal.iniciar(javax.persistence.Persistence.createEntityManagerFactory("secorter", java.util.Map.of("javax.persistence.jdbc.url", url)));
        String ambas = pestanas("mostrarCorte", "mostrarExtendido");
        // The plain cut merges both sales into count 2 and total 15.50. The extended cut keeps one
        // row per payment method.
        assert ambas.equals("Cortes de Caja[[2026-12-01, ana, 2, 15.50]]"
                + "Corte de Caja Extendido[[2026-12-01, ana, efectivo, 1, 10.50], [2026-12-01, ana, tarjeta, 1, 5.00]]") : ambas;
        assert pestanas("mostrarExtendido").startsWith("Corte de Caja Extendido[");
        // With no actions, no tabs remain.
        assert pestanas().isEmpty();
    }
}
