// Stand-in for the host's bundle jalralio.sreporteslib.
package jalralio.sreporteslib;

import javax.swing.JFrame;

public interface IReporte {

    String nombreReporte();

    void imprimir(JFrame frame) throws Exception;

    void mostrarEnFrame(JFrame frame) throws Exception;

    void enviarPorMail(JFrame frame, String para, String archivo, String asunto) throws Exception;

    void generarExcel(JFrame frame) throws Exception;

    void generarPdf(JFrame frame) throws Exception;
}
