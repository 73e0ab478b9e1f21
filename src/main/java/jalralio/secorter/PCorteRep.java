/*
 * Shows the result of one native SQL report query in a table and outputs it as a print job, a
 * dialog, a mailed PDF, or an Excel or PDF file the user picks. Every output first calls consultar
 * again, so it shows the data as it is at that moment. Every output also needs setEmf to have been
 * called first, since the query runs through that factory. The column count of every export comes
 * from titulos, so the query must select at least that many columns, in the same order.
 */
package jalralio.secorter;

import java.io.*;

import javax.activation.DataHandler;
import javax.mail.*;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;
import javax.persistence.*;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.*;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.*;

import jalralio.sreporteslib.IReporte;

public class PCorteRep extends JPanel implements IReporte {

    private final String nombre, sql;
    private final String[] titulos;
    /**
     * Package-visible, so the test in this package can read its model.
     */
    final JTable tabla = new JTable();
    private EntityManagerFactory emf;

    public PCorteRep() {
        this("CorteCaja", "SELECT CAST(fecha AS DATE) dia, usuario, COUNT(*), SUM(total) FROM venta GROUP BY dia, usuario ORDER BY 1, 2",
                "Fecha", "Usuario", "Ventas", "Total");
    }

    protected PCorteRep(String nombre, String sql, String... titulos) {
        super(new java.awt.BorderLayout());
        this.nombre = nombre;
        this.sql = sql;
        this.titulos = titulos;
        add(new JScrollPane(tabla));
    }

    public void setEmf(EntityManagerFactory emf) {
        this.emf = emf;
        // Fills the table as soon as the factory arrives.
        consultar();
    }

    public void setFrame(JFrame frame) {
    }

    private void consultar() {
        EntityManager em = emf.createEntityManager();
        // Because the query selects several columns, each result row is an Object[], which lets
        // the list become the Object[][] that the model needs.
        tabla.setModel(new DefaultTableModel((Object[][]) em.createNativeQuery(sql).getResultList().toArray(new Object[0][]), titulos));
        em.close();
    }

    private void escribir(OutputStream out, boolean excel) throws Exception {
        consultar();
        HSSFSheet hoja = new HSSFWorkbook().createSheet(nombre);
        PdfPTable tablaPdf = new PdfPTable(titulos.length);
        // Row f = -1 writes the titles, so data row 0 goes to sheet row 1. Each sheet row is
        // created at column 0 and reused for the other columns.
        for (int f = -1; f < tabla.getRowCount(); f++)
            for (int c = 0; c < titulos.length; c++) {
                String celda = f < 0 ? titulos[c] : "" + tabla.getValueAt(f, c);
                (c == 0 ? hoja.createRow(f + 1) : hoja.getRow(f + 1)).createCell(c).setCellValue(celda);
                tablaPdf.addCell(celda);
            }
        Document doc = new Document();
        if (excel)
            hoja.getWorkbook().write(out);
        else {
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(tablaPdf);
            doc.close();
        }
        // Closes the caller's stream in both branches, so callers must not use it afterwards.
        out.close();
    }

    private void guardar(JFrame frame, String extension) throws Exception {
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File(nombre + extension));
        // Only ".xls" gives Excel and any other extension gives PDF. A cancelled dialog writes
        // nothing.
        if (fc.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION)
            escribir(new FileOutputStream(fc.getSelectedFile()), extension.equals(".xls"));
    }

    public String nombreReporte() {
        return nombre;
    }

    public void imprimir(JFrame frame) throws Exception {
        consultar();
        tabla.print();
    }

    public void mostrarEnFrame(JFrame frame) throws Exception {
        consultar();
        JDialog ventana = new JDialog(frame, nombre);
        // Uses a second JTable on the same model, since tabla already sits inside this panel.
        ventana.add(new JScrollPane(new JTable(tabla.getModel())));
        ventana.pack();
        ventana.setVisible(true);
    }

    public void enviarPorMail(JFrame frame, String para, String archivo, String asunto) throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        escribir(pdf, false);
        MimeMessage mensaje = new MimeMessage(Session.getInstance(System.getProperties()));
        // The sender and the mail settings come from the JVM system properties passed to the
        // session.
        mensaje.setFrom();
        mensaje.setRecipients(Message.RecipientType.TO, para);
        mensaje.setSubject(asunto);
        // The whole message body is the PDF, named after archivo.
        mensaje.setDataHandler(new DataHandler(new ByteArrayDataSource(pdf.toByteArray(), "application/pdf")));
        mensaje.setFileName(archivo);
        Transport.send(mensaje);
    }

    public void generarExcel(JFrame frame) throws Exception {
        guardar(frame, ".xls");
    }

    public void generarPdf(JFrame frame) throws Exception {
        guardar(frame, ".pdf");
    }
}
