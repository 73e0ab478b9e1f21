/*
 * Extended cash cut: the same report, but its query also splits each user's daily sales by payment
 * method.
 */
package jalralio.secorter;

public class PCorteExt extends PCorteRep {

    public PCorteExt() {
        super("CorteCajaExtendido", "SELECT CAST(fecha AS DATE) dia, usuario, forma_pago, COUNT(*), SUM(total) FROM venta"
                + " GROUP BY dia, usuario, forma_pago ORDER BY 1, 2, 3",
                "Fecha", "Usuario", "Forma de Pago", "Ventas", "Total");
    }
}
