// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import com.google.inject.Injector;

import java.awt.CardLayout;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JPanel;

/**
 * Stand-in for the host program: the deck of cards that the pendant shows, one at a time. Cards
 * are those that the contributed CardPanelMappedContributions map, taken from the injector.
 */
@Singleton
public class FlipManager extends JPanel {

    private final CardLayout deck = new CardLayout();
    private final Map<Class<? extends CardPanel>, Class<? extends CardPanel>> cards = new HashMap<>();
    private final Deque<CardPanel> stackedCards = new ArrayDeque<>();
    private final Injector injector;
    private CardPanel currentCard;

    @Inject
    public FlipManager(Injector injector, Set<CardPanelMappedContribution> contributions) {
        this.injector = injector;
        setLayout(deck);
        for (CardPanelMappedContribution contribution : contributions) {
            cards.putAll(contribution.mappedContribution());
        }
    }

    /**
     * Shows the first card.
     */
    public void showFirstCard(CardPanel card) {
        switchTo(card, null);
    }

    public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> cardClass, Object argument) {
        Class<? extends CardPanel> mapped = cards.get(cardClass);
        if (mapped == null) {
            throw new IllegalArgumentException("No card is contributed for " + cardClass.getName());
        }
        stackedCards.push(currentCard);
        currentCard.exit();
        switchTo(injector.getInstance(mapped), argument);
    }

    public void navigateBack() {
        Object value = currentCard.exit();
        switchTo(stackedCards.pop(), value);
    }

    private void switchTo(CardPanel card, Object argument) {
        String name = card.getClass().getName();
        if (card.getParent() != this) {
            add(card, name);
        }
        currentCard = card;
        card.enter(argument);
        deck.show(this, name);
    }
}
