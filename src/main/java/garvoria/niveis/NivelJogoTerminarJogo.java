/*
 * Runs the inherited message screen, then restarts the game flow through the controller and
 * returns the fixed code -101 instead of the message screen's own result.
 */
package garvoria.niveis;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferStrategy;

import garvoria.ControladorFluxoJogo;
import garvoria.NivelProxy;
import garvoria.TestFrame;

public class NivelJogoTerminarJogo extends NivelJogoMensagem
{
	public NivelJogoTerminarJogo(TestFrame frame, Window wnd, NivelProxy nivel, ControladorFluxoJogo controlador, String ficheiro)
	{
		super( frame, wnd, nivel, controlador, ficheiro );
	}
	
	public int executar( Graphics g, BufferStrategy strat, NivelProxy proxy)
	{
		super.executar( g, strat, proxy );
		getControlador().reiniciar();
		return -101;
	}
}
