/*
 * Implements INivel by forwarding every call to a replaceable target level held in nivel. With no
 * target, each void call does nothing, colocarNave returns null, and getPontuacao and iterar
 * return 0. This lets callers keep one reference while setNivel swaps levels underneath. Only
 * iterar, keyPressed and keyReleased are synchronized, so those three serialize on the proxy's
 * monitor while every other call runs without a lock.
 */
package garvoria;

import java.awt.Component;
import java.awt.Rectangle;

import garvoria.jogo.movimentos.Movimento;

/**
 * Proxy que delega todas as operacoes num nivel,
 * que pode ser trocado com setNivel.
 *
 */
public class NivelProxy implements INivel {

	/**
	 * The current target, which may be null, so every forwarding method checks it before use.
	 */
	private INivel nivel;
	
	/**
	 * A null argument is allowed and gives a proxy that ignores calls until setNivel supplies a
	 * level.
	 */
	public NivelProxy(INivel n)
	{
		nivel = n;
	}
	
	/**
	 * The group variants add two distances, a radius, a group size, and a prize name and parameter
	 * to the single-enemy arguments. All are forwarded unchanged in the same order.
	 */
	public void adicionarGrupoInimigosAbelhas(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, int distancia1, int distancia2, int raio, int pontos, int numero,
			long tempo, String nomePremio, int parametroPremio) {
		if (nivel != null)
			nivel.adicionarGrupoInimigosAbelhas(nome, movimento, capDestruicao, capResistencia, distancia1, distancia2, raio, pontos, numero, tempo, nomePremio, parametroPremio);
	}

	public void adicionarGrupoInimigosBolas(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, int distancia1, int distancia2, int raio, int pontos, int numero,
			long tempo, String nomePremio, int parametroPremio) {
		if (nivel != null)
			nivel.adicionarGrupoInimigosBolas(nome, movimento, capDestruicao, capResistencia, distancia1, distancia2, raio, pontos, numero, tempo, nomePremio, parametroPremio);
	}

	public void adicionarGrupoInimigosVermelhos(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, int distancia1, int distancia2, int raio, int pontos, int numero,
			long tempo, String nomePremio, int parametroPremio) {
		if (nivel != null)
			nivel.adicionarGrupoInimigosVermelhos(nome, movimento, capDestruicao, capResistencia, distancia1, distancia2, raio, pontos, numero, tempo, nomePremio, parametroPremio);
	}

	/**
	 * The single-enemy variants forward name, movement, destruction and resistance values, time
	 * and points, in interface order.
	 */
	public void adicionarInimigoAbelha(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoAbelha(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	public void adicionarInimigoBola(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoBola(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	/**
	 * Boss adds pontuacaoCriados after the points.
	 */
	public void adicionarInimigoBoss(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos, int pontuacaoCriados) {
		if (nivel != null)
			nivel.adicionarInimigoBoss(nome, movimento, capDestruicao, capResistencia, tempo, pontos, pontuacaoCriados);
	}

	public void adicionarInimigoCaracol(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoCaracol(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	/**
	 * Carraca adds a lado value after the points.
	 */
	public void adicionarInimigoCarraca(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, long tempo, int pontos, int lado) {
		if (nivel != null)
			nivel.adicionarInimigoCarraca(nome, movimento, capDestruicao, capResistencia, tempo, pontos, lado);
	}

	public void adicionarInimigoEspinho(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoEspinho(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	/**
	 * Replicador carries a second Movimento for its red enemies, along with their count, score,
	 * destruction and resistance values, distances and radius. Both movements are passed through
	 * as given.
	 */
	public void adicionarInimigoReplicador(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, long tempo, int pontos, int numVermelhos, int pontuacaoVermelhos,
			Movimento movimentoVermelhos, int capDestruicaoVermelhos, int capResistenciaVermelhos,
			int distancia1, int distancia2, int raio) {
		if (nivel != null)
			nivel.adicionarInimigoReplicador(nome, movimento, capDestruicao, capResistencia, tempo, pontos,
					numVermelhos, pontuacaoVermelhos, movimentoVermelhos,
					capDestruicaoVermelhos, capResistenciaVermelhos,
					distancia1, distancia2, raio);
	}

	public void adicionarInimigoRochaGrande(String nome, Movimento movimento, int capDestruicao,
			int capResistencia, long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoRochaGrande(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	/**
	 * Indestructible rocks take no resistance or points, only name, movement, destruction value
	 * and time.
	 */
	public void adicionarInimigoRochaIndestrutivelGrande(String nome, Movimento movimento, int capDestruicao,
			long tempo) {
		if (nivel != null)
			nivel.adicionarInimigoRochaIndestrutivelGrande(nome, movimento, capDestruicao, tempo);
	}

	public void adicionarInimigoRochaIndestrutivelMedia(String nome, Movimento movimento, int capDestruicao,
			long tempo) {
		if (nivel != null)
			nivel.adicionarInimigoRochaIndestrutivelMedia(nome, movimento, capDestruicao, tempo);
	}

	public void adicionarInimigoRochaIndestrutivelPequena(String nome, Movimento movimento, int capDestruicao,
			long tempo) {
		if (nivel != null)
			nivel.adicionarInimigoRochaIndestrutivelPequena(nome, movimento, capDestruicao, tempo);
	}

	public void adicionarInimigoRochaMedia(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoRochaMedia(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	public void adicionarInimigoRochaPequena(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoRochaPequena(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	public void adicionarInimigoVermelho(String nome, Movimento movimento, int capDestruicao, int capResistencia,
			long tempo, int pontos) {
		if (nivel != null)
			nivel.adicionarInimigoVermelho(nome, movimento, capDestruicao, capResistencia, tempo, pontos);
	}

	/**
	 * Prize methods take a fixed Ponto position instead of a Movimento.
	 */
	public void adicionarPremioComponenteAsa(String nome, Ponto posicao, int asa, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioComponenteAsa(nome, posicao, asa, tempo);
	}

	public void adicionarPremioComponenteMovel(String nome, Ponto posicao, int asa, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioComponenteMovel(nome, posicao, asa, tempo);
	}

	public void adicionarPremioEnergia(String nome, Ponto posicao, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioEnergia(nome, posicao, tempo);
	}

	public void adicionarPremioLaser(String nome, Ponto posicao, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioLaser(nome, posicao, tempo);
	}

	public void adicionarPremioMissil(String nome, Ponto posicao, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioMissil(nome, posicao, tempo);
	}

	public void adicionarPremioPontos(String nome, Ponto posicao, int pontos, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioPontos(nome, posicao, pontos, tempo);
	}

	public void adicionarPremioTiroDuplo(String nome, Ponto posicao, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioTiroDuplo(nome, posicao, tempo);
	}

	public void adicionarPremioVelocidade(String nome, Ponto posicao, int factor, long tempo) {
		if (nivel != null)
			nivel.adicionarPremioVelocidade(nome, posicao, factor, tempo);
	}

	/**
	 * Returns null with no target. NivelLoader passes the returned sprite on to movement parsing,
	 * so MovimentoSegueAlvo would then receive null.
	 */
	public Sprite colocarNave(Ponto posicao, int velocidade, long tempo, int capResistencia, int capDestruicao) {
		if (nivel != null)
			return nivel.colocarNave(posicao, velocidade, tempo, capResistencia, capDestruicao);
		else
			return null;
	}

	/**
	 * The weapon setup methods mirror the NivelLoader weapon section; TiroEspinho and TiroMetal
	 * take no shot interval.
	 */
	public void configurarTiroDuplo(int velocidade, int tempoDisparo, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroDuplo(velocidade, tempoDisparo, capacidadeDestruicao);
	}

	public void configurarTiroEspinho(int velocidade, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroEspinho(velocidade, capacidadeDestruicao);
	}

	public void configurarTiroLaser(int velocidade, int tempoDisparo, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroLaser(velocidade, tempoDisparo, capacidadeDestruicao);
	}

	public void configurarTiroMetal(int velocidade, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroMetal(velocidade, capacidadeDestruicao);
	}

	public void configurarTiroMissil(int velocidade, int tempoDisparo, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroMissil(velocidade, tempoDisparo, capacidadeDestruicao);
	}

	public void configurarTiroSimples(int velocidade, int tempoDisparo, int capacidadeDestruicao) {
		if (nivel != null)
			nivel.configurarTiroSimples(velocidade, tempoDisparo, capacidadeDestruicao);
	}

	/**
	 * NivelLoader calls createTileSets, setMap and setScenarioColisionValue in that order while
	 * loading. Through this proxy they reach the current target or are dropped.
	 */
	public void createTileSets(Component componente) {
		if (nivel != null)
			nivel.createTileSets(componente);
	}

	public void fimDoScroll(long tempo) {
		if (nivel != null)
			nivel.fimDoScroll(tempo);
	}

	/**
	 * Reports 0 when there is no target, which cannot be told apart from a real score of zero.
	 */
	public long getPontuacao() {
		if (nivel != null)
			return nivel.getPontuacao();
		else
			return 0;
	}

	/**
	 * Synchronized together with keyPressed and keyReleased, so an iteration never overlaps a key
	 * event delivered through the same proxy. Returns 0 when there is no target.
	 */
	public synchronized int iterar(long tempoActual, Rectangle areaVisivel) {
		if (nivel != null)
			return nivel.iterar(tempoActual, areaVisivel);
		else
			return 0;
	}

	/**
	 * Holds the proxy lock while forwarding, so a key event that arrives during an iteration waits
	 * until iterar returns.
	 */
	public synchronized void keyPressed(Teclado teclado, int tecla, long tempo) {
		if (nivel != null)
			nivel.keyPressed(teclado, tecla, tempo);
	}

	public synchronized void keyReleased(Teclado teclado, int tecla, long tempo) {
		if (nivel != null)
			nivel.keyReleased(teclado, tecla, tempo);
	}

	/**
	 * Restarts only the current target; a level swapped out earlier is not restarted.
	 */
	public void reiniciar(long tempo) {
		if (nivel != null)
			nivel.reiniciar(tempo);
	}

	public void setMap(SpritedTileMap map) {
		if (nivel != null)
			nivel.setMap(map);
	}

	public void setScenarioColisionValue(int valorParaDestruicao) {
		if (nivel != null)
			nivel.setScenarioColisionValue(valorParaDestruicao);
	}

	/**
	 * May return null.
	 */
	public INivel getNivel() {
		return nivel;
	}

	/**
	 * The new target takes effect on the next forwarded call. The previous level receives no
	 * notification, and null is accepted.
	 */
	public void setNivel(INivel nivel) {
		this.nivel = nivel;
	}

}
