/*
 * Hosts two report panels in a tabbed pane and sends the print, preview, email, Excel and PDF
 * actions to whichever tab is selected, but only when that tab implements IReporte. Both panels
 * are built once in the constructor. Each call to onSelected rebuilds the tabs and keeps only
 * those whose marker action name appears in getListaAcciones(). initEntityManagerFactory gives the
 * same factory and main frame to both panels. Each action logs its exception at SEVERE instead of
 * throwing it.
 */
package jalralio.secorter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.JTabbedPane;

import org.jdesktop.application.Action;

import jalralio.selemento.PanelElement;
import jalralio.seusuario.PUsuarios;
import jalralio.sreporteslib.IReporte;
import jalralio.sutil.com.GlassPaneWorkerCancel;

public class PCorteR extends PanelElement {

    /**
     * Both panels are created once and re-added on each tab rebuild, so their state is kept when
     * permissions change.
     */
    private PCorteExt pCorteExt1;
    private PCorteRep pCorteRep1;
    JTabbedPane tpPanel;

    public PCorteR() {
        initComponents();
    }

    @Action
    public void imprimir() {
         // Nothing happens when no tab is selected, for example after tabPermissions left the pane
         // empty, or when the selected tab is not an IReporte.
         Component comp = tpPanel.getSelectedComponent();
         if(comp!=null && comp instanceof IReporte)
             try {
                 ((IReporte)comp).imprimir(getMainFrame());
             } catch (Exception ex) {
                 Logger.getLogger(PCorteR.class.getName()).log(Level.SEVERE, null, ex);
             }
    }

    @Action
    public void previa() {
        // The report is built in doInBackground of a GlassPaneWorkerCancel. execute receives a
        // translucent light gray (alpha 180 of 255), the main frame and the "Generando Reporte..."
        // message.
        new GlassPaneWorkerCancel() {

            @Override
            protected Object doInBackground() throws Exception {
                // The selected tab is read inside doInBackground, so the result depends on the
                // selection when the worker runs.
                Component comp = tpPanel.getSelectedComponent();
                if(comp!=null && comp instanceof IReporte)
                    try {
                        ((IReporte)comp).mostrarEnFrame(getMainFrame());
                    } catch (Exception ex) {
                        Logger.getLogger(PCorteR.class.getName()).log(Level.SEVERE, null, ex);
                    }
                return null;
            }
        }.execute(new Color(235, 235, 235, 180), getMainFrame(), "Generando Reporte...", null);
    }

    @Action
    public void email() {
        Component comp = tpPanel.getSelectedComponent();
        // The attachment name is nombreReporte() plus ".pdf", so "corte" becomes "corte.pdf".
        // PUsuarios.fEMail is passed as the second argument.
        if(comp!=null && comp instanceof IReporte)
            try {
                ((IReporte)comp).enviarPorMail(getMainFrame(), PUsuarios.fEMail, ((IReporte)comp).nombreReporte()+".pdf", "Reporte de Corte de Caja");
            } catch (Exception ex) {
                Logger.getLogger(PCorteR.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    @Action
    public void excel() {
        Component comp = tpPanel.getSelectedComponent();
        if(comp!=null && comp instanceof IReporte)
            try {
                ((IReporte)comp).generarExcel(getMainFrame());
            } catch (Exception ex) {
                Logger.getLogger(PCorteR.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    @Action
    public void pdf() {
        Component comp = tpPanel.getSelectedComponent();
        if(comp!=null && comp instanceof IReporte)
            try {
                ((IReporte)comp).generarPdf(getMainFrame());
            } catch (Exception ex) {
                Logger.getLogger(PCorteR.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    // Only acts as a permission marker for the tab shown in tabPermissions()
    @Action
    public void mostrarCorte() {

    }

    // Only acts as a permission marker for the tab shown in tabPermissions()
    @Action
    public void mostrarExtendido() {

    }

    private void tabPermissions() {
        // Clearing first keeps repeated calls from duplicating tabs. If neither action name is
        // listed, the pane stays empty and every report action does nothing.
        tpPanel.removeAll();
        if(getListaAcciones().contains("mostrarCorte"))
            tpPanel.addTab("Cortes de Caja", new javax.swing.ImageIcon(getClass().getResource("/jalralio/secorter/resources/cortecaja16.png")), pCorteRep1);
        if(getListaAcciones().contains("mostrarExtendido"))
            tpPanel.addTab("Corte de Caja Extendido", new javax.swing.ImageIcon(getClass().getResource("/jalralio/secorter/resources/cortecaja16.png")), pCorteExt1);
        tpPanel.updateUI();
    }

    private void initComponents() {

        tpPanel = new JTabbedPane();
        pCorteRep1 = new PCorteRep();
        pCorteExt1 = new PCorteExt();

        setOpaque(false);
        setLayout(new BorderLayout());

        tpPanel.setFont(new Font("Lucida Sans", Font.BOLD, 12));
        // Both tabs are added without any check here, and onSelected later replaces them with the
        // permitted subset.
        tpPanel.addTab("Cortes de Caja", new javax.swing.ImageIcon(getClass().getResource("/jalralio/secorter/resources/cortecaja16.png")), pCorteRep1);
        tpPanel.addTab("Corte de Caja Extendido", new javax.swing.ImageIcon(getClass().getResource("/jalralio/secorter/resources/cortecaja16.png")), pCorteExt1);

        add(tpPanel, BorderLayout.CENTER);
    }

    @Override
    public void recuperarFocus() {
        
    }

    @Override
    public void onSelected() {
        // Permissions are applied again on every selection, not only once at construction.
        tabPermissions();
    }

    @Override
    public void initEntityManagerFactory(EntityManagerFactory emf) {
        // Both panels receive the same factory and the same main frame.
        pCorteExt1.setEmf(emf);
        pCorteRep1.setEmf(emf);
        pCorteExt1.setFrame(getMainFrame());
        pCorteRep1.setFrame(getMainFrame());
    }
}
