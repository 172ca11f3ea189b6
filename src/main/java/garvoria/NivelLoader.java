/*
 * Reads a level description from the classpath resource /maps/<nome> and applies it to the given
 * INivel, one section at a time in a fixed order: tileset, map layers, ship settings, scenario
 * collision value, weapons, ship placement, movements and events. readLine skips comment lines and
 * blank lines. Each count line says how many of the following lines belong to its section. Layers
 * and ship settings stay in public fields. Named movements go into movimentos and event helpers
 * into eventos, for the caller to use.
 */
package garvoria;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Carrega a informacao necessária para inicializar um nivel
 *
 */
public class NivelLoader {

	/**
	 * Holds the last map layer read. It is null when the map count is zero or the resource is
	 * missing.
	 */
	public SpritedTileMap stacked;
	public LayerStack layers;
	
	/**
	 * Maps a movement name to its Movimento; a repeated name replaces the earlier entry.
	 */
	public Hashtable movimentos = new Hashtable();
	/**
	 * Holds the EventoHelper objects in the order they appear in the file.
	 */
	public LinkedList eventos = new LinkedList();
	
	public Ponto posNave;
	public int velocidadeNave;
	public int capRes;
	public int capDest;
	
	public NivelLoader(String nome, Component componente, int wWin, int hWin, INivel nivel, long tempoActual)
	{		
		InputStream inputStream =  getClass().getResourceAsStream("/maps/"+nome);
	
		// When the resource is absent, nothing is read: every field keeps its default and both
		// collections stay empty.
		if (inputStream != null)
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
		
			try
			{
				SpritedTileMap tm = null;
				
				// Load tileset
				String linha = readLine(in);
				StringTokenizer token = new StringTokenizer(linha); 
				// The tileset line is a file name under /tiles/ followed by two integers.
				TileSet tileset = new TileSet("/tiles/"+token.nextToken(), componente, Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()));
				
				// Mapas
				linha = readLine(in); int numMapas = Integer.parseInt(linha);
				layers = new LayerStack(wWin, hWin, true);
				for (int i=0;i<numMapas;i++)
				{
					linha = readLine(in);
					// Each map line names a file under /maps/, and layers are stacked in file
					// order.
					tm = new SpritedTileMap("/maps/" + linha, tileset, 0, 0, wWin, hWin, componente, false);
					layers.stackLayer(tm);
				}
				
				stacked = tm;
				nivel.createTileSets(componente);
				nivel.setMap(tm);
				
				linha = readLine(in);
				token = new StringTokenizer(linha); 

				// The ship line holds five integers: x, y, speed, then capRes and capDest, e.g.
				// "10 200 3 5 1".
				posNave = new Ponto(Integer.parseInt(token.nextToken()), Integer.parseInt(token.nextToken()));
				velocidadeNave = Integer.parseInt(token.nextToken());
				capRes = Integer.parseInt(token.nextToken());
				capDest = Integer.parseInt(token.nextToken());
			
				linha = readLine(in);
				int capacidadeDestruicaoTiles = Integer.parseInt(linha); 
				nivel.setScenarioColisionValue(capacidadeDestruicaoTiles);  
				
				// armas
				linha = readLine(in);
				int numeroDeArmas = Integer.parseInt(linha);
				while (numeroDeArmas > 0)
				{
					linha = readLine(in);
					token = new StringTokenizer(linha); 
					// Every weapon line needs four tokens, even for TiroMetal and TiroEspinho,
					// whose shot interval is read but not passed on. Names match ignoring case,
					// and an unknown name is skipped.
					String tipo = token.nextToken();
					int velocidade = Integer.parseInt(token.nextToken());
					int tempoEntreDisparos = Integer.parseInt(token.nextToken());
					int capacidadeDestruicao = Integer.parseInt(token.nextToken());
					
					if (tipo.compareToIgnoreCase("TiroSimples") == 0)
					{
						nivel.configurarTiroSimples(velocidade, tempoEntreDisparos, capacidadeDestruicao);
					}
					else if (tipo.compareToIgnoreCase("TiroDuplo") == 0)
					{
						nivel.configurarTiroDuplo(velocidade, tempoEntreDisparos, capacidadeDestruicao);
					}
					else if (tipo.compareToIgnoreCase("TiroMissil") == 0)
					{
						nivel.configurarTiroMissil(velocidade, tempoEntreDisparos, capacidadeDestruicao);
					}
					else if (tipo.compareToIgnoreCase("TiroLaser") == 0)
					{
						nivel.configurarTiroLaser(velocidade, tempoEntreDisparos, capacidadeDestruicao);
					}
					else if (tipo.compareToIgnoreCase("TiroMetal") == 0)
					{
						nivel.configurarTiroMetal(velocidade, capacidadeDestruicao);
					}
					else if (tipo.compareToIgnoreCase("TiroEspinho") == 0)
					{
						nivel.configurarTiroEspinho(velocidade, capacidadeDestruicao);
					}
						
					numeroDeArmas--;
				}

				// Colocar a nave
				Sprite nave = nivel.colocarNave(posNave, velocidadeNave, tempoActual, capRes, capDest);
				
				// Movimentos
				linha = readLine(in);
				int numMovimentos = Integer.parseInt(linha);
				
				for (int i=0;i<numMovimentos;i++)
				{
					linha = readLine(in);
					MovimentoHelper h = new MovimentoHelper(linha, nave);
					movimentos.put(h.nome, h.movimento);
				}
				
				// Eventos
				linha = readLine(in);
				int numEventos = Integer.parseInt(linha);
				
				for (int i=0;i<numEventos;i++)
				{
					linha = readLine(in);
					EventoHelper h = new EventoHelper(linha);
					eventos.add(h);
				}
			}
			catch(IOException ex)
			{
				// Only IOException is caught here. Parse errors such as NumberFormatException
				// propagate after the finally block has closed the reader.
				ex.printStackTrace(System.err);
			}			
			finally
			{
				// Any error while closing the reader is ignored.
				try { in.close(); } catch(IOException ex) { }
			}
		}
	}
	
	/**
	 * Le a proxima linha, ignorando comentarios (#) e linhas vazias
	 */
	private String readLine(BufferedReader in) throws IOException
	{
		boolean repetir;
		String linha = "";
		do
		{
			repetir = false;
			
			linha = in.readLine();
			// A line counts as a comment only when '#' is its very first character. Leading spaces
			// before '#' make it a content line.
			if (linha.startsWith("#"))
				repetir = true;
			else if (linha.trim().length() == 0)
				repetir = true;
		}
		while(repetir);
		return linha;
	}
}
